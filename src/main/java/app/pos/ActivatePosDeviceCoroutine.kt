/*
 * Activates a POS device by serial number and publishes the outcome in activateResultState. It
 * first shows the button loader, then reads the merchant and user ids from preference storage and
 * sends them with the serial to activationService. The state is then replaced by a success model
 * carrying the activated device's details, or by an error model with the exception message.
 */
package app.pos

import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.model.pos.ActivatedPOSDetails
import com.renreren.mahaepay_aeps.ui.pos.POSActivateViewModel
import com.renreren.model.CheckPosSerialNoPayload
import com.renreren.model.PosActivate
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

suspend fun ActivatePosDeviceCoroutine(
    viewModel: POSActivateViewModel,
    serialnum: String
) {

    // This loader model is replaced by the success or error branch. It stays as the shown state if
    // the service returns Result.Loading, because that branch changes nothing.
    viewModel.activateResultState.value = UiModel<Any>(Status.NO_STATUS, false, buttonLoader = true)
    val merchantid =
        viewModel.preferenceStorage.maUserId.first()
    val userId =
        viewModel.preferenceStorage.userId.first()

    val params = CheckPosSerialNoPayload(
        maUserId = merchantid,
        userId = userId,
        serialNo = serialnum
    )
    when (val response = viewModel.activationService.invoke(params)) {

        is Result.Success -> {
            // The success payload is cast to PosActivate so its fields can be copied into
            // ActivatedPOSDetails; any other payload type throws here.
            val responseData = response.data as PosActivate
            val uiState = UiModel<Any>(
                Status.SUCCESS,
                false,
                data = ActivatedPOSDetails(
                    posSerialNo = responseData.posSerialNo,
                    deviceType = responseData.deviceType,
                    merchantId = responseData.merchantId,
                    terminalid = responseData.terminalid,
                    filePath = responseData.filePath
                )
            )
            uiState.isSuccessEnabled = true
            viewModel.activateResultState.value = uiState

        }
        is Result.Error -> {
            // Status.ERROR is the fallback when ErrorStatusMapper.toStatus gives null.
            viewModel.activateResultState.value = UiModel<Any>(
                ErrorStatusMapper.toStatus(response) ?: Status.ERROR,
                false,
                errorMessage = response.exception.message
            ).apply { isErrorEnabled = true }
        }
        is Result.Loading -> Unit
    }

}
