/*
 * Runs one driving-licence upload through the view model: mark loading, rebuild the payload with
 * the current auth token, call the repository, then publish a success or error UiModel.
 */
package app.kyc.license

import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.lead.kyc.address.license.DrivingLicenseUploadViewModel
import com.renreren.model.LeadImageUploadPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

class UploadDrivingLicenseCoroutine(
    private val viewModel: DrivingLicenseUploadViewModel,
    private val payload: LeadImageUploadPayload
) {
    suspend operator fun invoke() {
        viewModel.uiState.value = UiModel(isLoading = true)
        // Copies uid, upload type and both image paths, swapping in the first auth token that
        // preference storage emits; first() suspends until one arrives.
        viewModel.imageUploadPayload = LeadImageUploadPayload(
            payload.uid,
            viewModel.preferenceStorage.getAuthToken().first(),
            "",
            payload.uploadType,
            payload.filePathFront,
            payload.filePathBack
        )
        // Any result other than Success or Error leaves uiState at its loading model.
        when (val result = viewModel.repository(viewModel.imageUploadPayload)) {
            is Result.Success -> {
                val successModel = UiModel<Any>(
                    status = Status.SUCCESS,
                    isLoading = false,
                    data = true
                )
                successModel.successEnabled = true
                // The biometric flag is stored before the success model is published.
                viewModel.preferenceStorage.setBiometricEnabled(true)
                viewModel.uiState.value = successModel
            }

            is Result.Error -> {
                // A status from ErrorStatusMapper wins; if it returns null, Status.ERROR is used.
                viewModel.uiState.value = UiModel<Any>(
                    status = ErrorStatusMapper.toStatus(result) ?: Status.ERROR,
                    isLoading = false,
                    errorMessage = result.exception.message
                ).apply {
                    errorEnabled = true
                }
            }

            else -> {}
        }
    }
}
