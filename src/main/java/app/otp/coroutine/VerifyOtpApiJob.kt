/*
 * Routes an entered OTP to the verify call that matches viewModel.otpType, after first publishing
 * a loading uiState. Types 14 and 15 write the OTP and otpAction into a stored request and then
 * call the view model directly. Type 21 copies otpAction onto otpAnalytics. All other listed types
 * pass the OTP as an argument, and every type except 14, 15 and 19 does so inside a new coroutine
 * in the view model's scope.
 */
package app.otp.coroutine

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.otp.OtpViewModel
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch

class VerifyOtpApiJob(
    private val viewModel: OtpViewModel,
    private val otp: String
) {

    /**
     * Uses viewModel.otpType as the selector for the verify path. Values not listed only set
     * the loading state.
     */
    suspend operator fun invoke() {
        viewModel.uiState.value = UiModel<Any?>(apiCall = true)

        // For example, with otpType 17 and otp "123456", the branch launches
        // VerifyOtherBankOtpJob, which returns early if otherBankVerifyPayload is null.
        when (viewModel.otpType) {
            14 -> {
                // A null otpRequest skips the copy, but executeLoginOtp is still called.
                viewModel.otpRequest?.apply {
                    this.otp = this@VerifyOtpApiJob.otp
                    this.action = viewModel.otpAction
                }
                viewModel.executeLoginOtp()
            }

            15 -> {
                // As with 14, a null otpSession skips the copy while cwLimitAPI still runs; here
                // otpAction goes into handler.
                viewModel.otpSession?.apply {
                    this.otp = this@VerifyOtpApiJob.otp
                    this.handler = viewModel.otpAction
                }
                viewModel.cwLimitAPI()
            }

            9 -> {
                // This repeats the loading state set above; the launched coroutine runs on its
                // own, so invoke returns before verification finishes.
                viewModel.uiState.value = UiModel<Any?>(apiCall = true)
                viewModel.viewModelScope.launch {
                    goldVerifyOtpCoroutine(viewModel, otp)
                }
            }

            16 -> {
                viewModel.uiState.value = UiModel<Any?>(apiCall = true)

                viewModel.viewModelScope.launch {
                    dmtLoginOtpVerifyCoroutine(viewModel, otp)
                }
            }

            17 -> {
                viewModel.uiState.value = UiModel<Any?>(apiCall = true)

                viewModel.viewModelScope.launch {
                    VerifyOtherBankOtpJob(viewModel, otp).invoke()
                }
            }

            4 -> {
                viewModel.uiState.value = UiModel<Any?>(apiCall = true)
                viewModel.viewModelScope.launch { viewModel.dmtAddBeneficiaryVerify(otp) }
            }

            18 -> {
                viewModel.uiState.value = UiModel<Any?>(apiCall = true)
                viewModel.viewModelScope.launch { viewModel.dmtConfirmAddBeneficiaryVerify(otp) }
            }

            // Hands the OTP straight to refundApi.
            19 -> viewModel.refundApi(otp)

            20 -> {
                viewModel.uiState.value = UiModel<Any?>(apiCall = true)
                viewModel.viewModelScope.launch { viewModel.dmtDeleteBeneficiaryVerify(otp) }
            }

            21 -> {
                // Replaces the RESEND action set by UpdateReversePayloadJob with the current
                // otpAction before the reverse-credit verify runs.
                viewModel.otpAnalytics?.apply { action = viewModel.otpAction }
                viewModel.uiState.value = UiModel<Any?>(apiCall = true)
                viewModel.viewModelScope.launch { reverseCreditVerifyOtpCoroutine(viewModel, otp) }
            }

            22 -> {
                viewModel.uiState.value = UiModel<Any?>(apiCall = true)
                viewModel.viewModelScope.launch { intraTransferVerifyOtpCoroutine(viewModel, otp) }
            }

            13 -> {
                viewModel.uiState.value = UiModel<Any?>(apiCall = true)
                viewModel.viewModelScope.launch { viewModel.approveRejectVerifyOtp(otp) }
            }
        }
    }
}
