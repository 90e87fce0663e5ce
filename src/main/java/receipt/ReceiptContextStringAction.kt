/*
 * Function object that passes each received string, with the held Context, to
 * AppUiUtils.copyToClipboard.
 */
package receipt

import android.content.Context
import app.ui.AppUiUtils

internal class ReceiptContextStringAction(
    private val context: Context,
) : (String) -> Unit {
    override fun invoke(data: String) {
        AppUiUtils.copyToClipboard(context, data)
    }
}
