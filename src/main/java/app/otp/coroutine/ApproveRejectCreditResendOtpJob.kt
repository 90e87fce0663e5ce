/*
 * Resends an OTP by passing the view model's otpMessageMapper request to goldOtpRepository and
 * publishing the outcome to uiState, starting the resend timer only on success.
 */
package app.otp.coroutine

import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.otp.OtpViewModel
import com.renreren.model.CommonResponse
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel

class ApproveRejectCreditResendOtpJob(
    private val viewModel: OtpViewModel
) {
    suspend operator fun invoke() {
        val request = viewModel.otpMessageMapper

        // When otpMessageMapper is null no call is made and result stays null, which falls to the
        // else branch and leaves uiState untouched.
        val result = request?.let { viewModel.goldOtpRepository.invoke(it) }

        when (result) {
            is Result.Success<*> -> {
                // Only a successful call starts the resend timer; an error leaves the timer as it
                // was.
                viewModel.startResendTimer()
                viewModel.uiState.value = UiModel<Any?>(
                    status = Status.SUCCESS,
                    apiCall = false,
                    successResponse = result.data as CommonResponse?,
                ).apply { successEnabled = true }
            }

            is Result.Error -> {
                viewModel.uiState.value = UiModel<Any>(
                    ErrorStatusMapper.toStatus(result),
                    apiCall = false,
                    errorMessage = result.exception.message,
                    successResponse = null
                ).apply { errorEnabled = true }
            }

            else -> Unit
        }
    }

}
