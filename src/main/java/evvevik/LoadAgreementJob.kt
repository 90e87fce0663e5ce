/*
 * Fetches agreement content for the stored mobile number and publishes it to eSignState, while
 * uiState tracks loading and errors.
 */
package evvevik

import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.agreement.EvveVikViewModel
import com.renreren.model.MobileNumberPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

class LoadAgreementJob(
    private val viewModel: EvveVikViewModel
) {
    suspend fun run() {
        viewModel.uiState.value = UiModel(isLoading = true)
        // A missing mobile number is sent as an empty string, and results other than Success or
        // Error leave uiState loading.
        when (val left = viewModel.agreementRepository(
            MobileNumberPayload(viewModel.preferenceStorage.mobileNumber.first() ?: ""))) {
            is Result.Success -> {
                // eSignState gets the inner data of the success value before loading is cleared,
                // so the content is already in place when loading ends.
                viewModel.eSignState.value =
                    UiModel(status = Status.SUCCESS, isLoading = false, content = left.data.data)
                viewModel.uiState.value = UiModel(isLoading = false)
            }
            is Result.Error -> viewModel.uiState.value =
                UiModel(status = ErrorStatusMapper.toStatus(left) ?: Status.ERROR, isLoading = false, errorMessage = left.exception.message)
            else -> {}
        }
    }
}
