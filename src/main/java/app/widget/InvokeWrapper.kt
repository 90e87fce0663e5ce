/*
 * Wraps a callback in a function object that forwards each invoke call to it.
 */
package app.widget

class InvokeWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
