/*
 * Puts the view model into a loading state and then, in the view model's scope, launches a
 * coroutine built around ConfirmAddBeneficiaryCoroutine with the given verification data.
 */
package app.beneficiary

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.dmt.beneficiary.AddBeneficiaryViewModel
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtAddBeneficiaryVerifyUiModel
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch

class SubmitVerifyAction(
    private val viewModel: AddBeneficiaryViewModel,
    private val verifyData: DmtAddBeneficiaryVerifyUiModel
) : () -> Unit {
    override fun invoke() {
        // Loading is assigned before the launch, on the calling thread, so the UI state changes
        // even before the coroutine runs.
        viewModel.uiState.value = UiModel(isLoading = true)
        viewModel.viewModelScope.launch {
            ConfirmAddBeneficiaryCoroutine(viewModel, verifyData)
        }
    }
}
