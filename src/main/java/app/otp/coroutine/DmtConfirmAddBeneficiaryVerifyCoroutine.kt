/*
 * Confirms a pending beneficiary addition. The entered OTP is written into addBeneficiaryPayload,
 * which is passed to confirmVerifiedBeneficiaryUseCase, and the outcome becomes a success or error
 * UiModel on uiState. Unlike the verify and resend paths, this one never restarts the resend
 * timer.
 */
package app.otp.coroutine

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.otp.OtpViewModel
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch
import mapper.ErrorStatusMapper

fun OtpViewModel.dmtConfirmAddBeneficiaryVerify(otp: String) {
    viewModelScope.launch {
        // A missing payload ends the call without touching uiState.
        val verifyBeforeAddPayload = addBeneficiaryPayload ?: return@launch
        // The same object is mutated, so addBeneficiaryPayload keeps this otp after the call.
        verifyBeforeAddPayload.otp = otp
        when (val response =
            confirmVerifiedBeneficiaryUseCase(verifyBeforeAddPayload)) {
            is Result.Success -> {
                uiState.value = UiModel<Any?>(
                    Status.SUCCESS,
                    false,
                    successMessage = response.data.message
                ).apply { successEnabled = true }
            }

            is Result.Error -> {
                // An error carries the exception message and a status chosen by ErrorStatusMapper,
                // with successMessage cleared to null.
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
