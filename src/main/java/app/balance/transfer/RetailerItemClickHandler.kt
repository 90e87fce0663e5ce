package app.balance.transfer

import com.renreren.mahaepay_aeps.ui.balance.history.BalanceTransferHistoryViewModel
import com.renreren.model.RetailerTransactionItem
import com.renreren.shared.result.UiModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Click handler that sets the view model's balanceState to a loading UiModel, then starts
 * reverseCreditOtpSuspend.
 */
class RetailerItemClickHandler(
    private val viewModel: BalanceTransferHistoryViewModel,
    private val item: RetailerTransactionItem
) : (RetailerTransactionItem) -> Unit {

    override fun invoke(value: RetailerTransactionItem) {
        viewModel.balanceState.value = UiModel(isLoading = true)

        // The request uses the item captured at construction. The coroutine runs in
        // viewModelScope, so it is cancelled when the view model is cleared.
        viewModel.viewModelScope.launch { viewModel.reverseCreditOtpSuspend(item) }
    }
}
