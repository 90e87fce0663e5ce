package app.history

import android.content.Context
import app.ui.AppUiUtils.copyToClipboard as handleText

/**
 * Adapts handleText to a (String) -> Unit so it can be passed along as a callback.
 */
internal class ContextStringHandler(private val context: Context) : (String) -> Unit {
	override fun invoke(text: String) {
		handleText(context, text)
	}
}
