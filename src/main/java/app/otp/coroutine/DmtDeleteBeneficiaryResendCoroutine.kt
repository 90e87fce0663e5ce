/*
 * Asks for a new OTP to delete a beneficiary. It sends beneficiaryTriple unchanged through
 * resentOtpDeleteBeneficiaryUseCase, then publishes a success or error UiModel on uiState.
 */
package app.otp.coroutine

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.otp.OtpViewModel
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch
import mapper.ErrorStatusMapper

fun OtpViewModel.dmtDeleteBeneficiaryResendOtp() {
    viewModelScope.launch {
        // Without beneficiaryTriple nothing is sent and uiState stays as it was.
        val payload = beneficiaryTriple?: return@launch
        when (val response = resentOtpDeleteBeneficiaryUseCase(payload)) {
            is Result.Success -> {
                // Only a successful resend restarts the timer; an error leaves the timer
                // untouched.
                startResendTimer()
                uiState.value = UiModel<Any?>(
                    Status.SUCCESS,
                    false,
                    successMessage = response.data.message
                ).apply { successEnabled = true }
            }

            is Result.Error -> {
                // The status is mapped from the failed result by ErrorStatusMapper, and
                // successMessage is explicitly null, so only errorMessage carries text.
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
