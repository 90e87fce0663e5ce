package app.callbacks

/**
 * Callback wrapper: Add customer button click handler
 * Extracted from SearchBarContent
 */
class AddCustomerClick(
    private val onAddClick: (KhataDashboardEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Each click sends OpenFilterEvent to the supplied event handler.
        onAddClick(KhataDashboardEvent.OpenFilterEvent)
    }
}
