/*
 * Requests a new OTP for the view model's phoneNumber through leadRepository and shows loading,
 * then success or error, in uiState. Whatever the result, it cancels any earlier resend timer and
 * starts a new one. Cancelling first stops two countdowns from writing eventState at the same
 * time.
 */
package app.lead.otp

import app.interceptor.StringUtils.setIfChanged

import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.lead.otp.LeadOtpViewModel
import com.renreren.model.MobileNumberPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel

internal suspend fun resendOtpCoroutine(viewModel: LeadOtpViewModel) {

    viewModel.uiState.value = UiModel(
        loadingEnabled = true
    )

    viewModel.mobileNumberPayload = MobileNumberPayload(mobileNumber = viewModel.phoneNumber)

    when (val response = viewModel.leadRepository.invoke(viewModel.mobileNumberPayload!!)) {

        is Result.Success -> {
            viewModel.uiState.value = UiModel(
                loadingEnabled = false,
            )
        }

        is Result.Error -> {
            // If ErrorStatusMapper gives no status, the error falls back to Status.ERROR.
            viewModel.uiState.value = UiModel<Any>(
                status = ErrorStatusMapper.toStatus(response) ?: Status.ERROR,
                loadingEnabled = false,
                errorMessage = response.exception.message
            ).apply { errorEnabled = true }
        }
        else -> {}
    }

    viewModel.loadingState.setIfChanged(false)
    viewModel.resendTimer?.cancel()
    val timer = OtpResendTimer(viewModel)
    timer.start()
    viewModel.resendTimer = timer
}
