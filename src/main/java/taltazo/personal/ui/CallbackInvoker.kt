/*
 * Forwards each invocation unchanged to the wrapped no-argument callback.
 */
package taltazo.personal.ui

class CallbackInvoker(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
