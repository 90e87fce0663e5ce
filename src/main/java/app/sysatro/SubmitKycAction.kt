/*
 * Collects the KYC inputs, puts the view model into a loading state and starts the upload. The
 * upload runs as a SysaTroUploadCoroutine in viewModelScope, so it is cancelled when the view
 * model is cleared.
 */
package app.sysatro

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.ui.ValidatedInput as InputField
import app.ui.RegexField
import com.renreren.mahaepay_aeps.ui.gold.register.kyc.SysaTroRegisterViewModel
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch

class SubmitKycAction(
    private val viewModel: SysaTroRegisterViewModel,
    private val docIdState: MutableState<String?>,
    private val docIdSource: RegexField,
    private val kycState: InputField,
) : () -> Unit {

    override fun invoke() {
        // Null values are sent as empty strings rather than stopping the submit.
        val customerId = docIdState.value ?: ""
        val docId = docIdSource.text
        val docNumber = kycState.text ?: ""

        // The loading state is set before launching, so the UI reflects it even before the
        // coroutine first runs.
        viewModel.uiState.value = UiModel(isLoading = true)
        viewModel.viewModelScope.launch(
            block = SysaTroUploadCoroutine(
                viewModel = viewModel,
                customerId = customerId,
                docId = docId,
                docNumber = docNumber,
            )
        )
    }
}
