package agreement.webview

import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.lead.kyc.agreement.AgreementWebViewViewModel
import com.renreren.model.AgreementPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

suspend fun getAgreementCoroutine(
    viewModel: AgreementWebViewViewModel,
) {
    viewModel.uiState.value = UiModel(loading = true)
    // The !! throws on a null token before any request, leaving the loading state set above.
    val token = viewModel.preferences.token().first()!!
    // A fetch sends no agreement id and no coordinates, only the token.
    viewModel.payload = AgreementPayload(
        token = token,
        uniqueId = null,
        latitude = null,
        longitude = null,
    )
    val payload = viewModel.payload
    when (val result = viewModel.permissionChecker(payload)) {
        is Result.Success -> {
            viewModel.errorState.value = UiModel(
                status = Status.SUCCESS,
                loading = false,
                successData = result.data
            ).apply { successEnabled = true }
        }

        is Result.Error -> {
            // Falls back to ERROR when no status is derived from the failed result.
            viewModel.loadingState.value = UiModel(
                status = ErrorStatusMapper.toStatus(result) ?: Status.ERROR,
                loading = false,
                errorMagRes = result.exception.message
            ).apply { errorEnabled = true }
        }
    }
}
