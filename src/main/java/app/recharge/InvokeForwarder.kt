/*
 * Function object that runs the wrapped action each time it is invoked.
 */
package app.recharge

class InvokeForwarder(val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
