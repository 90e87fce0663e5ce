/*
 * Apply handler for the history filter: a valid date field clears the shown transfers, starts a
 * reload and runs finish, while an invalid field only shows its error and nothing else happens.
 */
package app.balance.transfer

import app.ui.FormField
import com.renreren.mahaepay_aeps.ui.balance.history.BalanceTransferHistoryViewModel

class ApplyFilterCallback(
    private val state: FormField,
    private val viewModel: BalanceTransferHistoryViewModel,
    private val finish: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (state.isValid()) {
            // The list is cleared before the picked range loads.
            viewModel.transferList.value = emptyList()
            viewModel.loadData()
            finish()
        } else {
            state.showErrorIfLostFocus()
        }
    }
}
