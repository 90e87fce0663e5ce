package passport

import com.renreren.mahaepay_aeps.ui.lead.kyc.address.passport.PassportUploadViewModel
import com.renreren.model.LeadImageUploadPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import mapper.toStatus
import kotlinx.coroutines.flow.first

/**
 * Asks for the passport already on file (number and side images), which the screen prefills once;
 * a lead without one gets the reply's message and an empty form.
 */
suspend fun PassportUploadViewModel.fetchPassportInfo() {
    val repository = uploadRepository ?: return
    uiState.value = UiModel(isLoading = true)
    payload = LeadImageUploadPayload(null, preferenceStorage.companyName.first(), null, "passport", null, null)
    when (val response = repository(payload!!)) {
        is Result.Success -> uiState.value = UiModel<Any>(status = Status.SUCCESS, isLoading = false, data = response.data)
            .apply { isSuccessEnabled = true }
        is Result.Error -> uiState.value = UiModel<Any>(
            status = response.toStatus() ?: Status.ERROR,
            isLoading = false,
            message = response.exception.message
        )
        else -> {}
    }
}
