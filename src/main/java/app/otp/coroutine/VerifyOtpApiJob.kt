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
     * Uses viewModel.retryCount as the selector for the verify path. Values not listed only set
     * the loading state.
     */
    suspend operator fun invoke() {
        // Every path, including unmatched values, starts with apiCall = true.
        viewModel.uiState.value = UiModel(apiCall = true)

        when (viewModel.retryCount) {
            14 -> {
                // If the stored request is null, apply is skipped and the login call still runs.
                viewModel.otpRequest?.apply {
                    this.otp = this@VerifyOtpApiJob.otp
                    this.action = viewModel.otpAction
                }
                viewModel.executeLoginOtp()
            }

            15 -> {
                viewModel.otpSession?.apply {
                    this.otp = this@VerifyOtpApiJob.otp
                    this.handler = viewModel.otpAction
                }
                viewModel.verifyLoginOtp()
            }

            9 -> {
                viewModel.uiState.value = UiModel(apiCall = true)
                // Launched in viewModelScope, so invoke returns at once and the verify outlives
                // the caller.
                viewModel.viewModelScope.launch {
                    GoldVerifyOtpCoroutine(viewModel, otp).invoke()
                }
            }

            16 -> {
                viewModel.uiState.value = UiModel(apiCall = true)

                viewModel.viewModelScope.launch {
                    DmtLoginOtpVerifyCoroutine(viewModel, otp).invoke()
                }
            }

            17 -> {
                viewModel.uiState.value = UiModel(apiCall = true)

                viewModel.viewModelScope.launch {
                    VerifyOtherBankOtpJob(viewModel, otp).invoke()
                }
            }

            4 -> {
                viewModel.uiState.value = UiModel(apiCall = true)
                viewModel.viewModelScope.launch { DmtAddBeneficiaryVerifyCoroutine(viewModel, otp).invoke() }
            }

            18 -> {
                viewModel.uiState.value = UiModel(apiCall = true)
                viewModel.viewModelScope.launch { DmtConfirmAddBeneficiaryVerifyCoroutine(viewModel, otp).invoke() }
            }

            // Hands the OTP straight to submitRefundOtp.
            19 -> viewModel.submitRefundOtp(otp)

            20 -> {
                viewModel.uiState.value = UiModel(apiCall = true)
                viewModel.viewModelScope.launch { DmtDeleteBeneficiaryVerifyCoroutine(viewModel, otp).invoke() }
            }

            21 -> {
                // Replaces the "RESEND" action stored by UpdateReversePayloadJob with the current
                // otpAction.
                viewModel.otpAnalytics?.apply { action = viewModel.otpAction }
                viewModel.uiState.value = UiModel(apiCall = true)
                viewModel.viewModelScope.launch { ReverseCreditVerifyOtpCoroutine(viewModel, otp).invoke() }
            }

            22 -> {
                viewModel.uiState.value = UiModel(apiCall = true)
                viewModel.viewModelScope.launch { IntraTransferVerifyOtpCoroutine(viewModel, otp).invoke() }
            }

            13 -> {
                viewModel.uiState.value = UiModel(apiCall = true)
                viewModel.viewModelScope.launch { ApproveRejectVerifyOtpCoroutine(viewModel, otp).invoke() }
            }
        }
    }
}
