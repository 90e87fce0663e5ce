/*
 * Callback that copies the given message string to the clipboard through AppUiUtils, using the
 * captured context.
 */
package app.history2

import android.content.Context
import app.ui.AppUiUtils

class ShowMessageAction(context: Context) : Function1<String, Unit> {
    val context = context

    override fun invoke(message: String) {
        AppUiUtils.copyToClipboard(context, message)
    }
}
