/*
 * Submits the date of birth and optional name with the stored auth token through panRepository. It
 * first marks uiState as loading, then publishes either a success flag or a mapped error status.
 */
package app.kyc.pan

import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.lead.kyc.dashboard.pan.PanCardViewModel
import com.renreren.model.UploadPANPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

suspend fun PanCardViewModel.uploadPANCard(dob: String, name: String?) {
    uiState.value = UiModel(isLoading = true)
    // Unlike getPANCardInfo, a null token throws NullPointerException here rather than falling
    // back to an empty string.
    val token = preferenceStorage.getAuthToken().first()!!
    uploadPANPayload = UploadPANPayload(token, dob, name)

    when (val result = panRepository(uploadPANPayload!!)) {
        is Result.Success -> {
            // On success the published data is just true, not the repository result, and the
            // location-enabled preference is also turned on.
            uiState.value = UiModel<Any>(Status.SUCCESS, false, data = true).apply {
                isSuccessEnabled = true
                preferenceStorage.setLocationEnabled(true)
            }
        }
        is Result.Error -> {
            uiState.value = UiModel<Any>(ErrorStatusMapper.toStatus(result) ?: Status.ERROR, false, error = result.exception.message).apply {
                isErrorEnabled = true
            }
        }
        Result.Loading -> {
            // No-op
        }
    }
}
