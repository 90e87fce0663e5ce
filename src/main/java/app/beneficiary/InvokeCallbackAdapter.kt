/*
 * Wraps a no-argument callback and runs it once per invoke, adding nothing else.
 */
package app.beneficiary

class InvokeCallbackAdapter(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
