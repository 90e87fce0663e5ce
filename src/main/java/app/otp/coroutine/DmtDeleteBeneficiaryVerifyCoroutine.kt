/*
 * Verifies the OTP for deleting a beneficiary. The OTP is stored as the first element of
 * beneficiaryTriple, and the triple is sent through verifyDeleteBeneficiaryUseCase. The result
 * becomes a success or error UiModel on uiState, and the resend timer is not touched.
 */
package app.otp.coroutine

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.otp.OtpViewModel
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch
import mapper.ErrorStatusMapper

fun OtpViewModel.dmtDeleteBeneficiaryVerify(otp: String) {
    viewModelScope.launch {
        // When no triple is pending, no request is made and uiState is unchanged.
        val payload = beneficiaryTriple ?: return@launch
        // beneficiaryTriple is updated in place, so its first element holds the latest OTP after
        // this call.
        payload.first = otp
        when (val response = verifyDeleteBeneficiaryUseCase(payload)) {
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
            else -> Unit
        }
    }
}
