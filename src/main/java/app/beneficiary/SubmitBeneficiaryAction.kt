/*
 * Puts the view model into a loading state, then runs KeepExistingBeneficiaryContinuation for the
 * given bank-side details in the view model's scope.
 */
package app.beneficiary

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.dmt.beneficiary.AddBeneficiaryViewModel
import com.renreren.model.BeneExistAtBankDetails
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch

class SubmitBeneficiaryAction(
    private val viewModel: AddBeneficiaryViewModel,
    private val details: BeneExistAtBankDetails
) : () -> Unit {
    override fun invoke() {
        // Loading is set synchronously, before the launch, so the UI can show progress before the
        // coroutine starts.
        viewModel.uiState.value = UiModel(isLoading = true)
        viewModel.viewModelScope.launch {
            // The continuation gets the launched coroutine's own scope as its argument.
            KeepExistingBeneficiaryContinuation(viewModel, details).invoke(this)
        }
    }
}
