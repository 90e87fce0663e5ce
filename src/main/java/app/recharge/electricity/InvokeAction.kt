/*
 * Wraps a block as a function object that runs it on every invocation.
 */
package app.recharge.electricity

class InvokeAction(private val block: () -> Unit) : () -> Unit {
    override operator fun invoke() {
        block()
    }
}
