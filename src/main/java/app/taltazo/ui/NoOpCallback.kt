/*
 * A shared zero-argument callback that does nothing when invoked.
 */
package app.taltazo.ui

object NoOpCallback : () -> Unit {
    override operator fun invoke() {}
}
