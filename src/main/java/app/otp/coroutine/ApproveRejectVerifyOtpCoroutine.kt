package app.otp.coroutine

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.otp.OtpViewModel
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch
import mapper.ErrorStatusMapper

/**
 * Sends the entered OTP with the stored otpMessageMapper payload and publishes the result as one
 * UiModel on uiState.
 */
fun OtpViewModel.approveRejectVerifyOtp(otp: String) {
    viewModelScope.launch {
        // With no stored payload nothing is sent and uiState stays unchanged.
        val payload = otpMessageMapper ?: return@launch
        // Set on the stored object itself, so it keeps this OTP afterwards.
        payload.otpValue = otp
        when (val response = goldOtpStatusRepository(payload)) {
            is Result.Success -> {
                uiState.value = UiModel<Any?>(
                    Status.SUCCESS,
                    false,
                    successMessage = response.data.message
                ).apply { successEnabled = true }
            }

            is Result.Error -> {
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
