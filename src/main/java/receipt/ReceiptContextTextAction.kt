/*
 * Same shape as ReceiptContextStringAction: each string goes with the held Context to
 * AppUiUtils.copyToClipboard.
 */
package receipt

import android.content.Context
import app.ui.AppUiUtils

internal class ReceiptContextTextAction(
    private val context: Context,
) : (String) -> Unit {
    override fun invoke(item: String) {
        AppUiUtils.copyToClipboard(context, item)
    }
}
