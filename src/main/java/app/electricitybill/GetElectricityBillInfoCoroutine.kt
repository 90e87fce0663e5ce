/*
 * Runs one electricity-bill upload request and reports its progress through the view model's
 * uiState. It first publishes a loading model, then a success model carrying the repository's data
 * or an error model carrying the exception message. The payload is built from a value read once
 * from preferenceStorage, stored on the view model, and then passed to uploadRepository.
 */
package app.electricitybill

import com.renreren.mahaepay_aeps.ui.lead.kyc.address.electricity.ElectricityBillUploadViewModel
import com.renreren.model.LeadImageUploadPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first
import mapper.toStatus

internal suspend fun getElectricityBillInfoCoroutine(
    viewModel: ElectricityBillUploadViewModel
) {
    viewModel.uiState.value = UiModel(isLoading = true)
    val filePath = viewModel.preferenceStorage.getAuthToken().first()

    viewModel.imageUploadPayload = LeadImageUploadPayload(
        null,
        filePath,
        null,
        "electricity_bill",
        null,
        null
    )

    val result = viewModel.uploadRepository(viewModel.imageUploadPayload)

    // A result that is neither Success nor Error leaves uiState showing the loading model set
    // above.
    when (result) {
        is Result.Success -> {
            val model = UiModel<Any?>(
                status = Status.SUCCESS,
                isLoading = false,
                data = result.data
            )
            model.isSuccessEnabled = true
            viewModel.uiState.value = model
        }

        is Result.Error -> {
            // When toStatus yields null, the status falls back to ERROR.
            val model = UiModel<Any?>(
                status = result.toStatus() ?: Status.ERROR,
                isLoading = false,
                errorMsg = result.exception.message
            )
            model.isErrorEnabled = false
            viewModel.uiState.value = model
        }
        else -> {}
    }
}
