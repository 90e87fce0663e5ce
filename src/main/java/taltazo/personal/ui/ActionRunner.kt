/*
 * Function object that runs the wrapped lambda each time it is invoked.
 */
package taltazo.personal.ui

class ActionRunner(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
