/*
 * Wraps a String callback and forwards each value to it unchanged.
 */
package app.store2

class StringCallbackLambda(
    private val callback: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(updatedText: String) {
        callback(updatedText)
    }
}
