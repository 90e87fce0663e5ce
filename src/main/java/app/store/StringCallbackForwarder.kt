/*
 * Wraps a String callback as a function object that calls it unchanged.
 */
package app.store

class StringCallbackForwarder(
    private val callback: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(value: String) {
        callback(value)
    }
}
