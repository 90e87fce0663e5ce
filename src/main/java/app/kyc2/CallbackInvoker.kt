/*
 * A function object that runs the wrapped callback once per invocation.
 */
package app.kyc2

class CallbackInvoker(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
