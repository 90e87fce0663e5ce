package cashin.deposit

import app.ui.FormField

/**
 * Invokes the close callback and resets the search field text.
 */
class ClearSearchAndCloseAction(
    private val onClose: () -> Unit,
    private val searchController: FormField
) : Function0<Unit> {
    override fun invoke() {
        // Close runs first, then the query is reset for the next open.
        onClose()
        searchController.setText("")
    }
}
