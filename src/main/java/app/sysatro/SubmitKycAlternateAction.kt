/*
 * Submits the document fields without a customer ID. It launches a SysaTroSubmitCoroutine in
 * viewModelScope after posting a cached, non-loading UI state.
 */
package app.sysatro

import androidx.lifecycle.viewModelScope
import app.ui.ValidatedInput as InputField
import app.ui.RegexField
import com.renreren.mahaepay_aeps.ui.gold.register.kyc.SysaTroRegisterViewModel
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch

class SubmitKycAlternateAction(
    private val viewModel: SysaTroRegisterViewModel,
    private val docIdSource: RegexField,
    private val kycState: InputField,
) : () -> Unit {

    override fun invoke() {
        val docId = docIdSource.text
        // A null number is sent as an empty string.
        val docNumber = kycState.text ?: ""

        viewModel.uiState.value = UiModel(isLoading = false, isCached = true)
        viewModel.viewModelScope.launch(
            block = SysaTroSubmitCoroutine(
                viewModel = viewModel,
                docId = docId,
                docNumber = docNumber,
            )
        )
    }
}
