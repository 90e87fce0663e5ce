package aadhaar.upload.ui

import com.renreren.mahaepay_aeps.ui.lead.kyc.address.aadhaar.AadhaarUploadViewModel
import com.renreren.model.AadhaarUploadPayloadResponse
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import mapper.toStatus
import kotlinx.coroutines.flow.first

suspend fun AadhaarUploadViewModel.fetchAadhaarInfo() {
    // Shows the loader before the suspending calls below.
    _uiState.value = UiModel(loading = true,)
    // first() waits for the stored PAN.
    aadhaarUploadPayload = AadhaarUploadPayloadResponse(pan = preferenceStorage.pan.first())
    when (val response = uploadRepository.invoke(aadhaarUploadPayload = aadhaarUploadPayload)) {
        is Result.Success -> {
            // isSuccessEnabled lets the form prefill its fields once.
            _uiState.value = UiModel(status = Status.SUCCESS, loading = false, data = response.data).apply {
                isSuccessEnabled = true
            }
        }

        is Result.Error -> _uiState.value = UiModel(
            status = response.toStatus() ?: Status.ERROR,
            loading = false,
            error = response.exception.message
        ).apply { isErrorEnabled = false }
    }
}
