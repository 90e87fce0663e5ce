/*
 * Registers the customer with another bank using stored limits and the view model's credential
 * data. The onboarding id is recorded on success, and the response or error is published to
 * uiState. It suspends, so it must run in a coroutine. Which success model is published depends on
 * the response code.
 */
package app.dmt.transfer

import com.renreren.mahaepay_aeps.ui.dmt.transfer.DmtTransferViewModel
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtActionType
import com.renreren.model.RegisterOtherBankPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first
import mapper.ErrorStatusMapper

suspend fun RegisterNowCoroutine(viewModel: DmtTransferViewModel, bankOnBoardingId:Int){
    // first() reads each limit once, so later changes do not affect this request.
    val minLimit = viewModel.preferenceStorage.minLimit().first()
    val maxLimit = viewModel.preferenceStorage.maxLimit().first()
    val mobileNumber = viewModel.dmtCredentialData.mobileNumber.orEmpty()
    val maUserSessionId = viewModel.dmtCredentialData.sessionRQ.orEmpty()
    val uic = viewModel.dmtCredentialData.uic.orEmpty()
    // Arguments are positional, so they must follow the constructor's declared parameter order.
    val payload = RegisterOtherBankPayload(
        minLimit,
        mobileNumber,
        maxLimit,
        uic,
        bankOnBoardingId,
        maUserSessionId
    )
    when (val result = viewModel.registerOtherBankUseCase(payload)) {
        is Result.Success -> {
            // The id is stored on every success, even when the response code matches neither
            // branch below.
            viewModel.dmtCredentialData.maBankOnBoardingId=bankOnBoardingId
            // WITH_OTP keeps the order id and publishes the credential data. WITHOUT_OTP publishes
            // the message. Any other code leaves uiState as it was.
            if (result.data.respcode == DmtActionType.WITH_OTP.value){
                viewModel.dmtCredentialData.orderId = result.data.orderId
                viewModel.uiState.value =
                    UiModel(isLoading = false, data = viewModel.dmtCredentialData).apply { this.isSuccessEnabled = true }

            }else if (result.data.respcode == DmtActionType.WITHOUT_OTP.value){
                viewModel.uiState.value =
                    UiModel(isLoading = false, data = result.data.message).apply { this.isSuccessEnabled = true }
            }
        }

        is Result.Error -> {
            // Failure publishes the mapped status and exception message with data cleared.
            viewModel.uiState.value = UiModel(
                status = ErrorStatusMapper.map(result),
                isLoading = false,
                errorMessage = result.exception.message,
                data = null
            ).apply { this.isErrorEnabled = true }

        }
    }
}
