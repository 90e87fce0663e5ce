/*
 * Carries a single URL value; its companion object declares no members.
 */
package app.webview

data class WebViewFragmentArgs(
    val url: String,
) {
    companion object
}
