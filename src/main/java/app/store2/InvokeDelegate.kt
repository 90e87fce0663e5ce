/*
 * A no-argument function object that forwards each call to the wrapped callback.
 */
package app.store2

class InvokeDelegate(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
