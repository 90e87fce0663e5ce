/*
 * Wraps a string callback and forwards each URL to it unchanged.
 */
package app.cashin

class StringCallbackAdapter(
    private val onUrlClick: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(url: String) {
        onUrlClick(url)
    }
}
