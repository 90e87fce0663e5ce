/*
 * Turns a call with no arguments into a Dismiss event sent to the given callback.
 */
package app.recharge.electricity

class SheetDismissAction(
    private val onDismiss: (SheetEvent) -> Unit
) {
    operator fun invoke() {
        onDismiss(SheetEvent.Dismiss)
    }
}
