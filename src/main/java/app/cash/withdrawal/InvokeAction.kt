/*
 * Wraps a no-argument callback and calls it when invoked.
 */
package app.cash.withdrawal

class InvokeAction(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
