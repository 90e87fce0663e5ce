package cashin.deposit

import app.ui.FormField
import com.renreren.model.Bank

/**
 * Selects the bank and clears the search field.
 */
class BankSelectAction(
    private val onSelect: (Any?) -> Unit,
    private val bank: Bank,
    private val searchController: FormField
) : Function0<Unit> {
    override fun invoke() {
        // onSelect runs first; the search text is cleared only afterwards.
        onSelect(bank)
        searchController.setText("")
    }
}
