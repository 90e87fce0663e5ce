/*
 * Uploads a caller-supplied bill payload and reports the request through uiState. It copies the
 * payload's uid, uploadType and filePathFront into a fresh payload that also carries a value read
 * from preferenceStorage. On success it marks OTP as verified and then publishes a success model
 * whose data is true. On error it publishes the exception message with error display enabled.
 */
package app.electricitybill

import com.renreren.mahaepay_aeps.ui.lead.kyc.address.electricity.ElectricityBillUploadViewModel
import com.renreren.model.LeadImageUploadPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first
import mapper.toStatus

internal suspend fun uploadElectricityBillInfoCoroutine(
    viewModel: ElectricityBillUploadViewModel,
    payload: LeadImageUploadPayload,
) {
    viewModel.uiState.value = UiModel(isLoading = true)
    val filePath = viewModel.preferenceStorage.getAuthToken().first()

    viewModel.imageUploadPayload = LeadImageUploadPayload(
        payload.uid,
        filePath,
        null,
        payload.uploadType,
        payload.filePathFront,
        null,
    )

    when (val result = viewModel.uploadRepository(viewModel.imageUploadPayload)) {
        is Result.Success -> {
            val model = UiModel<Any?>(
                status = Status.SUCCESS,
                isLoading = false,
                data = true
            )
            model.isSuccessEnabled = true
            // This runs before uiState is updated, so the stored flag is already set when the
            // success model is published.
            viewModel.preferenceStorage.setOtpVerified(true)
            viewModel.uiState.value = model
        }

        is Result.Error -> {
            val model = UiModel<Any?>(
                status = result.toStatus() ?: Status.ERROR,
                isLoading = false,
                errorMsg = result.exception.message
            )
            model.isErrorEnabled = true
            viewModel.uiState.value = model
        }
        else -> {}
    }
}
