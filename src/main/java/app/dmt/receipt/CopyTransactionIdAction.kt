/*
 * Copies a given transaction id to the clipboard through copyToClipboard, using the held context.
 */
package app.dmt.receipt

import android.content.Context
import app.ui.AppUiUtils.copyToClipboard

class CopyTransactionIdAction(
    private val context: Context
) : (String) -> Unit {
    override fun invoke(transactionId: String) {
        copyToClipboard(context, transactionId)
    }
}
