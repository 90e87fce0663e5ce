package app.balance.transfer

import android.content.Context
import app.ui.AppUiUtils.copyToClipboard

/**
 * Copies the given string to the clipboard through copyToClipboard, using the captured Context.
 */
class ToastShower(
    private val context: Context
) : (String) -> Unit {

    override fun invoke(value: String) {
        copyToClipboard(context, value)
    }
}
