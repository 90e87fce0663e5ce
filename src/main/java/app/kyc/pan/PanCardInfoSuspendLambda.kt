/*
 * Loads PAN card data for the view model. It marks uiState as loading, sends a payload holding
 * only the stored auth token through panRepository, then publishes the returned data or a mapped
 * error status.
 */
package app.kyc.pan

import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.lead.kyc.dashboard.pan.PanCardViewModel
import com.renreren.model.UploadPANPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

suspend fun PanCardViewModel.getPANCardInfo() {
    uiState.value = UiModel(isLoading = true)
    // A missing token becomes an empty string instead of throwing.
    val token = preferenceStorage.getAuthToken().first() ?: ""
    uploadPANPayload = UploadPANPayload(token, null, null)

    when (val result = panRepository(uploadPANPayload!!)) {
        is Result.Success -> {
            uiState.value = UiModel<Any>(Status.SUCCESS, false, data = result.data).apply {
                isSuccessEnabled = true
            }
        }
        is Result.Error -> {
            // The status falls back to Status.ERROR when the mapper returns null, and
            // isErrorEnabled stays false here.
            uiState.value = UiModel<Any>(ErrorStatusMapper.toStatus(result) ?: Status.ERROR, false, error = result.exception.message).apply {
                isErrorEnabled = false
            }
        }
        Result.Loading -> {
            // No-op
        }
    }
}
