/*
 * Function object that forwards every invocation to the wrapped callback.
 */
package app.esign

class CallbackInvoker(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
