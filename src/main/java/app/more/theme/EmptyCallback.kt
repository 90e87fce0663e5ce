/*
 * Provides a shared callback that does nothing when invoked.
 */
package app.more.theme

object EmptyCallback : () -> Unit {
    override fun invoke() {}
}
