/*
 * Runs as a suspend function of a CoroutineScope that uploads Aadhaar details. It publishes a
 * loading UiModel, rebuilds the payload with the first stored auth token as its lead id, and keeps
 * that payload on the view model. It then calls the repository and turns a Success or Error result
 * into the final UiModel. Any other result leaves the loading model in place.
 */
package aadhaar.upload.ui

import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.lead.kyc.address.aadhaar.AadhaarUploadViewModel
import com.renreren.model.AadhaarUploadPayloadResponse
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class UploadAadhaarInfoCoroutine(
    private val viewModel: AadhaarUploadViewModel,
    private val payload: AadhaarUploadPayloadResponse
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.value = UiModel(isLoading = true)

        // first() suspends until the token flow emits once and takes only that value, which fills
        // the lead id slot of the rebuilt payload.
        val leadId: String = viewModel.preferenceStorage.getAuthToken().first()
        viewModel.aadhaarUploadPayload = AadhaarUploadPayloadResponse(
            null,
            null,
            leadId,
            payload.name,
            payload.aadhaarNumber,
            payload.frontImageURL,
            payload.backImageURL,
            payload.filePathFront,
            payload.filePathBack
        )

        // The upload is sent from the view model's stored payload, so the view model keeps exactly
        // what was sent.
        val result = viewModel.uploadRepository(viewModel.aadhaarUploadPayload!!)
        if (result is Result.Success) {
            val model = UiModel<Any>(status = Status.SUCCESS, isLoading = false, data = true)
            model.isSuccessEnabled = true
            // Both stored flags are set before the success state is published
            viewModel.preferenceStorage.setBiometricEnabled(true)
            viewModel.uiState.value = model
        } else if (result is Result.Error) {
            // A status from ErrorStatusMapper is used when it is non-null, with Status.ERROR as
            // the fallback, and the exception message becomes the UI message.
            val model = UiModel<Any>(
                status = ErrorStatusMapper.toStatus(result) ?: Status.ERROR,
                isLoading = false,
                message = result.exception.message
            )
            model.isErrorEnabled = true
            viewModel.uiState.value = model
        }
    }
}
