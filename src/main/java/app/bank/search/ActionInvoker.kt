/*
 * Function object that runs the wrapped no-argument lambda on each invocation.
 */
package app.bank.search

class ActionInvoker(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
