package app.kyc.store

import com.renreren.mahaepay_aeps.ui.lead.kyc.dashboard.store.StoreImageViewModel
import com.renreren.model.LeadImageUploadPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first
import mapper.ErrorStatusMapper

/**
 * Loads the store photo recorded for the lead: the store upload without an image answers with
 * what is on record (the screen shows its url).
 */
suspend fun StoreImageViewModel.getStoreInfo() {
    uiState.value = UiModel(isLoading = true)
    uploadPayload = LeadImageUploadPayload(null, preferenceStorage.getAuthToken().first(), null, null, null, null)
    when (val result = storeRepository(uploadPayload!!)) {
        is Result.Success -> uiState.value = UiModel<Any?>(Status.SUCCESS, false, data = result.data).apply {
            isSuccessEnabled = true
        }
        is Result.Error -> uiState.value = UiModel<Any?>(ErrorStatusMapper.toStatus(result) ?: Status.ERROR, false)
        else -> Unit
    }
}

/**
 * Uploads the cropped store photo at [itemPath] (null: the photo on record stays); on success the
 * KYC dashboard's store step is done and the screen goes back.
 */
suspend fun StoreImageViewModel.uploadPayload(itemPath: String?) {
    uiState.value = UiModel(isLoading = true)
    uploadPayload = LeadImageUploadPayload(null, preferenceStorage.getAuthToken().first(), null, null, itemPath, null)
    when (val result = storeRepository(uploadPayload!!)) {
        is Result.Success -> {
            preferenceStorage.setOtpVerified(true)
            uiState.value = UiModel<Any?>(Status.SUCCESS, false, data = true).apply { isSuccessEnabled = true }
        }
        is Result.Error -> uiState.value = UiModel<Any?>(
            ErrorStatusMapper.toStatus(result) ?: Status.ERROR, false, error = result.exception.message
        ).apply { isErrorEnabled = true }
        else -> Unit
    }
}
