/*
 * Submits the agreement with the device coordinates. Once submission succeeds, it starts a
 * separate terms-and-conditions load. The location must already be set on the view model. A
 * successful submission sets agreementAccepted and launches the terms load in viewModelScope, so
 * this function returns without waiting for it. A terms success goes to uiState, while both error
 * paths write to loadingState with errorEnabled set.
 */
package agreement.webview

import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.lead.kyc.agreement.AgreementWebViewViewModel
import com.renreren.model.AgreementPayload
import com.renreren.model.TermsAndConditionPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

/** The agreement submission as the block the screen launches. */
fun SubmitAgreementCoroutine(viewModel: AgreementWebViewViewModel, agreementId: String): suspend CoroutineScope.() -> Unit =
    { submitAgreementCoroutine(viewModel, agreementId) }

suspend fun submitAgreementCoroutine(
    viewModel: AgreementWebViewViewModel,
    agreementId: String,
) {
    viewModel.uiState.value = UiModel(loading = true)
    val token = viewModel.preferenceStorage.getAuthToken().first()
    // This is a precondition: if the view model has no location yet, the !! throws a
    // NullPointerException before any request is sent.
    val location = viewModel.location!!
    // The coordinates are sent as strings, unlike the agreement fetch, which sends null for both.
    val latitude = location.latitude.toString()
    val longitude = location.longitude.toString()
    viewModel.payload = AgreementPayload(
        mobileNumber = token,
        agreementFlag = agreementId,
        latitude = latitude,
        longitude = longitude,
    )

    val payload = viewModel.payload
    when (val result = viewModel.submitAgreementUseCase(payload!!)) {
        is Result.Success -> {
            // Agreement submitted: load the terms and conditions
            viewModel.agreementAccepted.value = true
            // Because this runs in viewModelScope, the terms load is not tied to the caller's
            // scope and carries on if the caller's coroutine is cancelled.
            viewModel.viewModelScope.launch {
                viewModel.uiState.value = UiModel(loading = true)
                // These inner vals shadow the outer token and payload, and the token is read again
                // from storage.
                val token = viewModel.preferenceStorage.getAuthToken().first()
                val payload = TermsAndConditionPayload(token)
                when (val response = viewModel.termsAndConditionUseCase(payload)) {
                    is Result.Success -> {
                        viewModel.uiState.value = UiModel<Any>(
                            status = Status.SUCCESS,
                            loading = false,
                            successData = response.data
                        ).apply { successEnabled = true }
                    }

                    is Result.Error -> {
                        // The terms error path mirrors the submission error below, with the status
                        // falling back to Status.ERROR when the mapper returns null.
                        viewModel.loadingState.value = UiModel<Any>(
                            status = ErrorStatusMapper.toStatus(response) ?: Status.ERROR,
                            loading = false,
                            errorMessage = response.exception.message
                        ).apply { errorEnabled = true }
                    }
                    else -> {}
                }
            }
        }

        is Result.Error -> {
            // A failed submission leaves agreementAccepted untouched and never starts the terms
            // load.
            viewModel.loadingState.value = UiModel<Any>(
                status = ErrorStatusMapper.toStatus(result) ?: Status.ERROR,
                loading = false,
                errorMessage = result.exception.message
            ).apply { errorEnabled = true }
        }
        else -> {}
    }
}
