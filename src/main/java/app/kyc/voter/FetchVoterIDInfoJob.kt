/*
 * Runs one voter ID lookup through the view model. It marks uiState as loading, builds a request
 * whose only non-null field is the first value read from preferenceStorage.getAuthToken(), and
 * passes that request to voterIdRepository. The result replaces uiState with a finished UiModel.
 * Any Result other than Success or Error leaves the loading model in place.
 */
package app.kyc.voter

import com.renreren.mahaepay_aeps.ui.lead.kyc.address.voter.VoterIDUploadViewModel
import com.renreren.model.VoterIDUploadPayloadResponse
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first
import mapper.toStatus

class FetchVoterIDInfoJob(private val viewModel: VoterIDUploadViewModel) {
    suspend operator fun invoke() {
        viewModel.apply {
            uiState.value = UiModel(isLoading = true)
            // This request carries only the lead's mobile. It suspends until the stored one emits.
            voterIDUploadPayload = VoterIDUploadPayloadResponse(null, null, preferenceStorage.getAuthToken().first(),
                null, null, null, null, null, null)
            // Throws if voterIdRepository is unset; the payload cannot be null here because it was
            // assigned just above.
            voterIdRepository!!.invoke(voterIDUploadPayload!!).also { result ->
                when (result) {
                    is Result.Success -> {
                        uiState.value = UiModel<Any>(status = Status.SUCCESS, isLoading = false, data = result.data).apply {
                            isSuccessEnabled = true
                        }
                    }

                    is Result.Error -> {
                        // A null from toStatus() falls back to Status.ERROR, and the exception
                        // message becomes the error text.
                        uiState.value =
                            UiModel<Any>(status = result.toStatus() ?: Status.ERROR, isLoading = false, error = result.exception.message).apply { isErrorEnabled = false }
                    }
                    else -> {}
                }
            }
        }
    }
}
