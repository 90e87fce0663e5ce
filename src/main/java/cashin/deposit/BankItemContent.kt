package cashin.deposit

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.FormField
import app.ui.MenuLabel
import app.ui.ProgressSpinner
import com.renreren.model.Bank

/**
 * Renders a single bank menu item as a selectable label, or a spinner while the item is loading.
 */
class BankItemContent(
    private val onSelect: (Any?) -> Unit,
    private val searchController: FormField
) {
    @Composable
    fun LazyItemScope.invoke(bank: Bank?) {
        // A null bank is a paging placeholder not yet loaded, so a spinner shows; a missing name
        // gives an empty label.
        if (bank != null) {
            MenuLabel(
                label = bank.bankName.orEmpty(),
                onClick = BankSelectAction(onSelect, bank, searchController)
            )
        } else {
            ProgressSpinner()
        }
    }
}
