/*
 * Resends the DMT login OTP using the same login payload that the verify step uses. On success the
 * resend timer restarts and the raw response data is published. On error a mapped status and the
 * exception message are published.
 */
package app.otp.coroutine

import com.renreren.mahaepay_aeps.ui.otp.OtpViewModel
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import mapper.ErrorStatusMapper

suspend fun dmtLoginResendOtpCoroutine(viewModel:OtpViewModel){
    // With no payload there is no request and no state change.
    val payload = viewModel.loginVerifyPayload?:return
    when(val result = viewModel.dmtLoginResendOtpUseCase(payload)){
        is Result.Success->{
            // The timer starts only after a successful resend, so a failed request never restarts
            // the countdown.
            viewModel.startResendTimer()
            viewModel.uiState.value = UiModel(
                Status.SUCCESS,
                false,
                data = result.data
            ).apply { successEnabled = true }
        }
        is Result.Error->{
            viewModel.uiState.value =  UiModel(
                ErrorStatusMapper.toStatus(result),
                false,
                errorMessage = result.exception.message,
                data = null
            ).apply { errorEnabled = true }
        }
        else -> Unit
    }
}
