/*
 * A (String) -> Unit callback that passes each message, with the stored context, to
 * AppUiUtils.copyToClipboard.
 */
package app.dmt.receipt

import app.ui.AppUiUtils

class ToastMessageHandler(
    val context: android.content.Context
) : (String) -> Unit {
    override fun invoke(message: String) {
        AppUiUtils.copyToClipboard(context, message)
    }
}
