/*
 * Resends an OTP for the other-bank registration flow, reading otherBankVerifyPayload instead of
 * the login payload. A success restarts the resend timer and publishes the response data. An error
 * publishes the mapped status and the exception message with data cleared.
 */
package app.otp.coroutine

import com.renreren.mahaepay_aeps.ui.otp.OtpViewModel
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import mapper.ErrorStatusMapper

suspend fun dmtResentOtpRegisterCoroutine(viewModel: OtpViewModel) {
    // Returns without a request or state change when no other-bank payload is stored.
    val payload = viewModel.otherBankVerifyPayload?:return
    when (val result = viewModel.resentOtpRegisterOtherBankUseCase(payload)) {
        is Result.Success -> {
            viewModel.startResendTimer()
            viewModel.uiState.value = UiModel(
                Status.SUCCESS,
                false,
                data = result.data
            ).apply { successEnabled = true }
        }

        is Result.Error -> {
            viewModel.uiState.value = UiModel(
                ErrorStatusMapper.toStatus(result),
                false,
                errorMessage = result.exception.message,
                data = null
            ).apply { errorEnabled = true }
        }
        else -> Unit
    }
}
