/*
 * Turns a no-argument callback into a Reload action sent to onEvent.
 */
package app.quaritec.checkout

internal class ReloadEventDispatcher(
    private val onEvent: (ProductDetailAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(ProductDetailAction.Reload)
    }
}
