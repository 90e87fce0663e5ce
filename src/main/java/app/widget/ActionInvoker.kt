/*
 * Function object that runs its wrapped action each time it is invoked.
 */
package app.widget

class ActionInvoker(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
