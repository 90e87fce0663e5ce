/*
 * A function object that forwards each invoke call to the wrapped action.
 */
package app.credit.request

private class RunCallback(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
