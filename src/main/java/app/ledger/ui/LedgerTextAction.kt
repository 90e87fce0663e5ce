/*
 * Copies a ledger text value to the clipboard using the held Context.
 */
package app.ledger.ui

import android.content.Context
import app.ui.AppUiUtils

internal class LedgerTextAction(private val context: Context) : Function1<String, Unit> {
    override fun invoke(text: String) {
        AppUiUtils.copyToClipboard(context, text)
    }
}
