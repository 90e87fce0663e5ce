/*
 * Verifies the other-bank OTP: it writes the entered code into the stored payload, calls the
 * verify use case and maps the result to a success or error uiState.
 */
package app.otp.coroutine

import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.otp.OtpViewModel
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel

class VerifyOtherBankOtpJob(
    private val viewModel: OtpViewModel,
    private val otp: String
) {
    suspend operator fun invoke() {
        // If no payload has been stored, the job returns without calling the use case or changing
        // uiState.
        val payload = viewModel.otherBankVerifyPayload ?: return

        // The payload is changed in place, so the OTP stays on it after this call.
        payload.otp = otp

        when (val result = viewModel.verifyOtherBankOtpUseCase.invoke(payload)) {

            is Result.Success<*> -> {
                viewModel.uiState.value = UiModel<Any?>(
                    status = Status.SUCCESS,
                    apiCall = false,
                    successResponse = result.data as String?,
                ).apply { successEnabled = true }
            }

            is Result.Error -> {
                viewModel.uiState.value = UiModel<Any>(
                    status = ErrorStatusMapper.toStatus(result),
                    apiCall = false,
                    errorMessage = result.exception.message,
                    successResponse = null
                ).apply { errorEnabled = true }
            }

            else -> Unit
        }
    }

}
