/*
 * Requests a fresh OTP for a pending beneficiary addition. It builds a DmtLoginVerifyOtpPayload
 * from addBeneficiaryPayload plus the stored mid and userId, sends it through
 * addBeneficiaryResendOtpUseCase, and publishes a success or error UiModel on uiState. Only a
 * success restarts the resend timer.
 */
package app.otp.coroutine

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.otp.OtpViewModel
import com.renreren.model.DmtLoginVerifyOtpPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mapper.ErrorStatusMapper

fun OtpViewModel.dmtAddBeneficiaryResendOtp() {

    viewModelScope.launch {
        // With no pending addBeneficiaryPayload, no request is made and uiState is unchanged.
        val verifyBeforeAddPayload = addBeneficiaryPayload ?: return@launch
        // first() takes the first value the preference flow emits and suspends until it arrives;
        // userId below is read the same way.
        val mid = preferenceStorage.mid.first()
        val userId = preferenceStorage.userId.first()
        // A null orderid on the pending payload is sent as an empty string.
        val payload = DmtLoginVerifyOtpPayload(
            mid = mid,
            userId = userId,
            mobileNumber = verifyBeforeAddPayload.mobileNumber,
            sessionRQ = verifyBeforeAddPayload.sessionRQ,
            orderId = verifyBeforeAddPayload.orderid?: "",
        )
        when (val response = addBeneficiaryResendOtpUseCase(payload)) {

            is Result.Success -> {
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
