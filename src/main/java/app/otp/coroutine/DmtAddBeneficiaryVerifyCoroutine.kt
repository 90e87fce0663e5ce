/*
 * Verifies the OTP entered for a pending beneficiary addition. The OTP is written into
 * addBeneficiaryPayload, which is sent through dmtVerifyBeneficiaryOtpUseCase, and the outcome is
 * published as a success or error UiModel on uiState.
 */
package app.otp.coroutine

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.otp.OtpViewModel
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch
import mapper.ErrorStatusMapper

fun OtpViewModel.dmtAddBeneficiaryVerify(otp: String) {
    viewModelScope.launch {
        // Returns without a request or a uiState change when no payload is pending.
        val payload = addBeneficiaryPayload ?: return@launch
        // The payload is changed in place, so addBeneficiaryPayload still holds this otp for later
        // calls that reuse it.
        payload.otp = otp
        when (val response = dmtVerifyBeneficiaryOtpUseCase(payload)) {
            is Result.Success -> {
                // A successful verification also restarts the resend timer.
                startResendTimer()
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
            else -> Unit
        }
    }
}
