/*
 * Zero-argument callback object whose invoke has an empty body.
 */
package app.taltazo.ui

object NoOpDefault : () -> Unit {
    override operator fun invoke() {}
}
