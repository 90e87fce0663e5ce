/*
 * Requests the document step for the stored mobile number and reflects its progress in the view
 * model's uiState. On success it clears loading and sends an EmptyEvent on the eSign channel. On
 * error it maps the result to a status, falling back to Status.ERROR, and keeps the exception
 * message.
 */
package evvevik

import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.agreement.EvveVikViewModel
import com.renreren.model.MobileNumberPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first
import app.interceptor.StringUtils

/**
 * Background job for finalizing the agreement.
 */
class FinalizeAgreementJob(
    private val viewModel: EvveVikViewModel
) {
    suspend fun run() {
        viewModel.uiState.value = UiModel(isLoading = true)
        // A missing stored mobile number is sent as an empty string, and any other result leaves
        // uiState loading.
        when (val left = viewModel.documentUseCase(
            MobileNumberPayload(viewModel.preferenceStorage.mobileNumber.first() ?: ""))) {
            is Result.Success -> {
                viewModel.uiState.value = UiModel(isLoading = false)
                StringUtils.sendEvent(viewModel.eSignChannel, EvveVikViewModel.NavEvent.EmptyEvent)
            }
            is Result.Error -> viewModel.uiState.value =
                UiModel(status = ErrorStatusMapper.toStatus(left) ?: Status.ERROR, isLoading = false, errorMessage = left.exception.message)
            else -> {}
        }
    }
}
