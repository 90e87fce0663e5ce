/*
 * Wraps a String callback and forwards each argument to it unchanged.
 */
package app.store2

class StringCallbackAdapter(private val callback: (String) -> Unit) : (String) -> Unit {
    override fun invoke(param: String) {
        callback(param)
    }
}
