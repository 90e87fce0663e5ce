/*
 * Fetches the agreement. It marks uiState as loading, reads one auth token, and stores a fetch
 * payload on the view model before calling getAgreementUseCase. A success is written to errorState
 * with successEnabled set, and an error is written to loadingState with errorEnabled set. The
 * wrapper ignores its second argument.
 */
package agreement.webview

import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.lead.kyc.agreement.AgreementWebViewViewModel
import com.renreren.model.AgreementPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/** The agreement load as the block the view model launches (the second argument is not used). */
fun GetAgreementCoroutine(viewModel: AgreementWebViewViewModel, unused: Any?): suspend CoroutineScope.() -> Unit =
    { getAgreementCoroutine(viewModel) }

suspend fun getAgreementCoroutine(
    viewModel: AgreementWebViewViewModel,
) {
    viewModel.uiState.value = UiModel(loading = true)
    // first() suspends until the token flow emits once, then stops collecting.
    val token = viewModel.preferenceStorage.getAuthToken().first()
    // A fetch sends no agreement flag and no coordinates, only the lead's mobile.
    viewModel.payload = AgreementPayload(
        mobileNumber = token,
        agreementFlag = null,
        latitude = null,
        longitude = null,
    )
    // The payload is read back from the view model, which was set on the line above, and that is
    // what the !! below relies on.
    val payload = viewModel.payload
    when (val result = viewModel.getAgreementUseCase(payload!!)) {
        is Result.Success -> {
            viewModel.errorState.value = UiModel(
                status = Status.SUCCESS,
                loading = false,
                successData = result.data
            ).apply { successEnabled = true }
        }

        is Result.Error -> {
            // When ErrorStatusMapper returns null for this error, the status falls back to
            // Status.ERROR, and the exception's message becomes the error text.
            viewModel.loadingState.value = UiModel<Any>(
                status = ErrorStatusMapper.toStatus(result) ?: Status.ERROR,
                loading = false,
                errorMessage = result.exception.message
            ).apply { errorEnabled = true }
        }
        else -> {}
    }
}
