/*
 * Wraps another zero-argument function and calls it on each invocation.
 */
package app.kyc.ui

internal class InvokeAction(private val actionFunction: Function0<Unit>) : Function0<Unit> {
    override fun invoke() {
        actionFunction()
    }
}
