/*
 * Function object that calls the given action on every invoke.
 */
package app.widget

class ActionRunner(private val action: () -> Unit): () -> Unit {
    override fun invoke() {
        action()
    }
}
