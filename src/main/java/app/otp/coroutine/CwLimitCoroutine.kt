/*
 * Sends the stored otpSession through otpRepository on viewModelScope and publishes a success or
 * error UiModel on uiState. Either outcome empties the session's otp. Only a success while
 * otpAction is "RESEND" restarts the resend timer.
 */
package app.otp.coroutine

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.otp.OtpViewModel
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch
import mapper.ErrorStatusMapper

fun OtpViewModel.cwLimitAPI() {
    viewModelScope.launch {
        val originalData = otpSession
        // otpSession must be set before this runs; if it is null, the !! throws and no UiModel is
        // published.
        when (val response = otpRepository(originalData!!)) {

            is Result.Success -> {
                // reset timer
                if (otpAction == "RESEND") {
                    startResendTimer()
                }
                // Both branches clear the otp, so the value sent is not kept on the session once a
                // response arrives.
                otpSession?.otp = ""
                uiState.value = UiModel<Any?>(
                    Status.SUCCESS,
                    false,
                    successMessage = response.data?.message
                ).apply { successEnabled = true }
            }

            is Result.Error -> {
                otpSession?.otp = ""
                uiState.value = UiModel<Any?>(
                    ErrorStatusMapper.toStatus(response),
                    false,
                    errorMessage = response.exception.message,
                    successMessage = null
                ).apply { errorEnabled = true }
            }
            else -> {}
        }
    }
}
