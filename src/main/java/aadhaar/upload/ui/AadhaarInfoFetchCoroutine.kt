/*
 * Asks the upload repository for Aadhaar info and publishes the outcome through uiState. It shows
 * loading first, then builds a payload that holds only the stored auth token and passes it to the
 * repository. The result becomes a success model carrying the data or an error model carrying the
 * message.
 */
package aadhaar.upload.ui

import com.renreren.mahaepay_aeps.ui.lead.kyc.address.aadhaar.AadhaarUploadViewModel
import com.renreren.model.AadhaarUploadPayloadResponse
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import mapper.toStatus
import kotlinx.coroutines.flow.first

suspend fun AadhaarUploadViewModel.fetchAadhaarInfo() {
    uiState.value = UiModel(isLoading = true)
    // first() waits for the stored lead mobile.
    aadhaarUploadPayload = AadhaarUploadPayloadResponse(null, null, preferenceStorage.getAuthToken().first(), null, null, null, null, null, null)
    // The non-null assertion holds because the payload was assigned just above. Any result other
    // than Success or Error leaves uiState in its loading state.
    when (val response = uploadRepository.invoke(aadhaarUploadPayload!!)) {
        is Result.Success -> {
            uiState.value = UiModel<Any>(status = Status.SUCCESS, isLoading = false, data = response.data).apply {
                isSuccessEnabled = true
            }
        }

        is Result.Error -> uiState.value = UiModel<Any>(
            status = response.toStatus() ?: Status.ERROR,
            isLoading = false,
            error = response.exception.message
        ).apply { isErrorEnabled = false }
        else -> {}
    }
}
