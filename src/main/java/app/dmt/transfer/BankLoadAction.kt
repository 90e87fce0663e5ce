/*
 * Starts registration for one transfer bank: invoking it flags the view model's UI state as
 * loading, then runs the registration coroutine for that bank's onboarding id inside the view
 * model's scope.
 */
package app.dmt.transfer

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.dmt.transfer.DmtTransferViewModel
import com.renreren.model.TransferBank
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch

class BankLoadAction(
    private val viewModel: DmtTransferViewModel,
    private val bank: TransferBank,
) : () -> Unit {
    override fun invoke() {
        val bankId = bank.maBankOnBoardingId
        viewModel.uiState.value = UiModel(isLoading = true)
        viewModel.viewModelScope.launch {
            RegisterNowCoroutine(
                viewModel,
                bankId
            ).run()
        }
    }
}
