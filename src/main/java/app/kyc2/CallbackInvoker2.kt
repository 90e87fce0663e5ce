/*
 * Forwards each invocation straight to the callback given at construction.
 */
package app.kyc2

class CallbackInvoker2(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
