package app.passport

import api2.SessionPreferences
import com.renreren.mahaepay_aeps.ui.lead.kyc.address.passport.PassportUploadViewModel
import com.renreren.model.LeadImageUploadPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first
import mapper.ErrorStatusMapper

/**
 * Uploads the passport (number and both sides) as the lead's address proof, under the lead's mobile;
 * success marks the address proof done (the dashboard's flag) and sends Boolean data, which closes the
 * screen.
 */
suspend fun UploadPassportInfo(viewModel: PassportUploadViewModel, payload: LeadImageUploadPayload) {
    val repository = viewModel.uploadRepository ?: return
    viewModel.uiState.value = UiModel(isLoading = true)
    val preferences: SessionPreferences = viewModel.preferenceStorage
    viewModel.payload = LeadImageUploadPayload(
        payload.uid, preferences.getAuthToken().first(), "", payload.uploadType, payload.filePathFront, payload.filePathBack
    )
    when (val result = repository(viewModel.payload!!)) {
        is Result.Success -> {
            preferences.setBiometricEnabled(true)
            viewModel.uiState.value = UiModel<Any>(status = Status.SUCCESS, isLoading = false, data = true)
                .apply { successEnabled = true }
        }
        is Result.Error -> viewModel.uiState.value = UiModel<Any>(
            status = ErrorStatusMapper.toStatus(result) ?: Status.ERROR,
            isLoading = false,
            errorMessage = result.exception.message
        ).apply { errorEnabled = true }
        else -> {}
    }
}
