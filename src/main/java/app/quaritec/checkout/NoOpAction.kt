/*
 * A shared singleton zero-argument callback that does nothing when invoked.
 */
package app.quaritec.checkout

object NoOpAction : Function0<Unit> {
    override fun invoke() {
        // No operation
    }
}
