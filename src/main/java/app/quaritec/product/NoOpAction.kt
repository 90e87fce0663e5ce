/*
 * An empty click handler: invoking this singleton function does nothing.
 */
package app.quaritec.product

object NoOpAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
