package app.kyc.voter

import com.renreren.mahaepay_aeps.ui.lead.kyc.address.voter.VoterIDUploadViewModel
import com.renreren.model.VoterIDUploadPayloadResponse
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

class FetchVoterIDInfoJob(private val viewModel: VoterIDUploadViewModel) {
    suspend operator fun invoke() {
        viewModel.apply {
            // Loading is shown before waiting for the stored user id.
            uiState.value = UiModel(isLoading = true)
            // This request carries only the user id. It suspends until userId emits at least once.
            voterIDUploadPayload = VoterIDUploadPayloadResponse(
                userID = preferenceStorage.userId.first()
            )
            voterIdRepository.invoke(voterIDUploadPayload).also { result ->
                when (result) {
                    is Result.Success -> {
                        uiState.value = UiModel(status = Status.SUCCESS, isLoading = false, data = result.data).apply {
                            setSuccessEnabled(true)
                        }
                    }

                    is Result.Error -> {
                        // A missing status falls back to Status.ERROR. This job disables the error
                        // flag, while the upload job enables it.
                        uiState.value =
                            UiModel(status = result.status ?: Status.ERROR, isLoading = false, error = result.exception.message).apply { setErrorEnabled(false) }
                    }
                }
            }
        }
    }
}
