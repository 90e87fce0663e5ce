/*
 * Sends the caller's voter ID details through the view model's repository and shows the outcome in
 * uiState. It first shows loading, then rebuilds the request with status and message cleared. It
 * suspends on the first stored value before the repository call. Success replaces uiState with
 * data set to true and also turns biometrics on in preferenceStorage. Failure carries the mapped
 * status and message, with isErrorEnabled set to true.
 */
package app.kyc.voter

import com.renreren.mahaepay_aeps.ui.lead.kyc.address.voter.VoterIDUploadViewModel
import com.renreren.model.VoterIDUploadPayloadResponse
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first
import mapper.toStatus

class UploadVoterIDInfoJob(
    private val viewModel: VoterIDUploadViewModel,
    private val payload: VoterIDUploadPayloadResponse
) {
    suspend operator fun invoke() {
        viewModel.apply {
            uiState.value = UiModel(isLoading = true)
            // Every field comes from the given payload except the lead's mobile, which is always
            // taken from storage.
            voterIDUploadPayload = VoterIDUploadPayloadResponse(
                status = null, message = null, mobileNumber = preferenceStorage.getAuthToken().first(),
                name = payload.name,
                voterID = payload.voterID,
                frontImageURL = payload.frontImageURL,
                backImageURL = payload.backImageURL,
                filePathFront = payload.filePathFront,
                filePathBack = payload.filePathBack
            )
            // Throws if voterIdRepository was never set; the payload is non-null because it was
            // assigned just above.
            voterIdRepository!!.invoke(voterIDUploadPayload!!).also { result ->
                when (result) {
                    is Result.Success -> {
                        uiState.value = UiModel<Any>(status = Status.SUCCESS, isLoading = false, data = true).apply {
                            isSuccessEnabled = true
                            // Reached only on a successful result, so a failed upload leaves the
                            // biometric setting unchanged.
                            preferenceStorage.setBiometricEnabled(true)
                        }
                    }

                    is Result.Error -> {
                        // A null from toStatus() maps to Status.ERROR, and the exception message
                        // is shown as the error text.
                        uiState.value = UiModel<Any>(
                            status = result.toStatus() ?: Status.ERROR,
                            isLoading = false,
                            error = result.exception.message
                        ).apply { isErrorEnabled = true }
                    }
                    else -> {}
                }
            }
        }
    }
}
