package evvevik

import mapper.ErrorStatusMapper
import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.agreement.EvveVikViewModel
import com.renreren.model.MobileNumberPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.interceptor.StringUtils

/**
 * Background job for validating Aadhaar for eSign.
 *
 * Runs the validation, then either finalizes the agreement
 * or triggers eSign navigation.
 */
class ValidateAadhaarJob(
    private val viewModel: EvveVikViewModel,
    private val aadhaarNumber: String
) {
    suspend fun run() {
        viewModel.uiState.value = UiModel(isLoading = true)
        when (val validate = viewModel.signingUseCase(
            MobileNumberPayload(viewModel.preferenceStorage.mobileNumber.first() ?: ""))) {
            is Result.Success -> {
                // An empty result skips eSign navigation and finalizes the agreement directly.
                if (validate.data.isEmpty()) {
                    // Finalizing runs in its own viewModelScope coroutine and is not awaited; it
                    // sets its own loading state and clears it when its request ends.
                    viewModel.viewModelScope.launch {
                        FinalizeAgreementJob(viewModel).run()
                    }
                } else {
                    StringUtils.sendEvent(viewModel.eSignChannel,
                        EvveVikViewModel.NavEvent.ESignNavigate(aadhaarNumber))
                    viewModel.uiState.value = UiModel(isLoading = false)
                }
            }
            is Result.Loading -> {}
            is Result.Error -> viewModel.uiState.value =
                UiModel(status = ErrorStatusMapper.toStatus(validate) ?: Status.ERROR, isLoading = false, errorMessage = validate.exception.message)
        }
    }
}
