/*
 * Reusable callable that does nothing, used as a default click action.
 */
package app.widget

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
