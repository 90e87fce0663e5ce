/*
 * A no-argument click callback that sends KhataEvent.Confirm to onEvent.
 */
package app.khata2

class ConfirmClickHandler(
    private val onEvent: (KhataEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent(KhataEvent.Confirm)
    }
}
