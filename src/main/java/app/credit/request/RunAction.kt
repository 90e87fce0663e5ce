/*
 * Wraps a lambda as a function object that calls it on invoke.
 */
package app.credit.request

private class RunAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
