/*
 * Forwards a dismiss navigation event to the supplied callback when invoked.
 */
package app.khata3

class DismissAction(private val onDismiss: (CreateKhataTxnNavigation) -> Unit) : () -> Unit {
    override fun invoke() {
        onDismiss(CreateKhataTxnNavigation.DismissNavigation)
    }
}
