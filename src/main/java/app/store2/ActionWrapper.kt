/*
 * Adapts a plain lambda into a class that runs it when invoked.
 */
package app.store2

class ActionWrapper(val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
