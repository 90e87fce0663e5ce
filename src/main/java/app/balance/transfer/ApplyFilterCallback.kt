package app.balance.transfer

import app.ui.FormField
import com.renreren.mahaepay_aeps.ui.balance.history.BalanceTransferHistoryViewModel

class ApplyFilterCallback(
    private val state: FormField,
    private val viewModel: BalanceTransferHistoryViewModel,
    private val finish: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // An invalid field leaves the sheet open and shows its error.
        if (state.isValid()) {
            // Holds the single range text, or empty when none is set, before loading.
            viewModel.transferList.value = listOfNotNull(viewModel.dateRangeText.value)
            viewModel.loadData()
            finish()
        } else {
            state.showErrorIfLostFocus()
        }
    }
}
