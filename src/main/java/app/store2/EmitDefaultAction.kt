/*
 * Action that always sends the navigate-back event to its callback.
 */
package app.store2

internal class EmitDefaultAction(
    private val onSelected: (StoreDetailsNavEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSelected(StoreDetailsNavEvent.NavigateBack)
    }
}
