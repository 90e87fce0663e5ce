package app.history

import android.content.Context
import app.ui.AppUiUtils.copyToClipboard

/**
 * Adapts copyToClipboard to a (String) -> Unit so it can be passed along as a callback.
 */
internal class ContextStringHandler(private val context: Context) : (String) -> Unit {
	override fun invoke(text: String) {
		copyToClipboard(context, text)
	}
}
