/*
 * Checks a POS serial number with deviceRepository and writes the result to the same
 * activateResultState that device activation uses, so whichever of the two finishes last decides
 * what the UI shows. It shows the button loader and reads the merchant and user ids from
 * preference storage. It then stores a success model with the unmapped response data, or an error
 * model.
 */
package app.pos

import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.pos.POSActivateViewModel
import com.renreren.model.CheckPosSerialNoPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

suspend fun CheckSerialNumberCoroutine(
    viewModel: POSActivateViewModel,
    serial: String
) {
    // The button loader remains the shown state when the repository returns Result.Loading, since
    // that branch leaves the state untouched.
    viewModel.activateResultState.value = UiModel<Any>(Status.NO_STATUS, false, buttonLoader = true)
    val merchantid =
        viewModel.preferenceStorage.maUserId.first()
    val userId =
        viewModel.preferenceStorage.userId.first()

    val params = CheckPosSerialNoPayload(
        maUserId = merchantid,
        userId = userId,
        serialNo = serial
    )

            // The payload type is the same CheckPosSerialNoPayload that activation builds; only
            // the service called differs.
            when (val response = viewModel.deviceRepository.invoke(params)) {

                is Result.Success -> {
                    val responseData = response.data
                    val uiState = UiModel<Any>(Status.SUCCESS, false, data = responseData)
                    uiState.isSuccessEnabled = true
                    viewModel.activateResultState.value = uiState

                }

                is Result.Error -> {
                    viewModel.activateResultState.value = UiModel<Any>(
                        ErrorStatusMapper.toStatus(response) ?: Status.ERROR,
                        false,
                        errorMessage = response.exception.message
                    ).apply { isErrorEnabled = true }

                }
                is Result.Loading -> Unit
            }

}
