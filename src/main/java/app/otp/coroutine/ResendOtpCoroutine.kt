/*
 * Puts the OTP screen into its loading shimmer and then starts a resend for the flow chosen by the
 * numeric otpType. Some branches first update a stored request object and then call a view-model
 * method directly. The others set the shimmer again and start a new coroutine in viewModelScope,
 * so this function returns before those resends finish.
 */
package app.otp.coroutine

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.otp.OtpViewModel
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch

/**
 * Resends the OTP of the flow selected by [OtpViewModel.otpType]. The UI state is
 * switched to the loading shimmer first; flows that call a repository are launched in
 * the view model scope.
 */
internal suspend fun resendOtpCoroutine(viewModel: OtpViewModel) {
    // The shimmer is set first for every otpType, including values that match no branch and
    // change nothing further.
    viewModel.uiState.value = UiModel<Any>(shimmerEnabled = true)
    when (viewModel.otpType) {
        14 -> {
            // The stored otp is cleared and action is copied from otpAction. When otpRequest is
            // null the apply block is skipped, but executeLoginOtp still runs.
            viewModel.otpRequest?.apply {
                otp = ""
                action = viewModel.otpAction
            }
            viewModel.executeLoginOtp()
        }

        15 -> {
            // Same pattern on otpSession, whose field is named handler; cwLimitAPI runs even when
            // otpSession is null.
            viewModel.otpSession?.apply {
                otp = ""
                handler = viewModel.otpAction
            }
            viewModel.cwLimitAPI()
        }

        9 -> {
            viewModel.uiState.value = UiModel<Any>(shimmerEnabled = true)
            // The resend is launched rather than awaited, so each call to this function starts its
            // own separate job.
            viewModel.viewModelScope.launch {
                goldResendOtpCoroutine(viewModel)
            }
        }

        16 -> {
            viewModel.uiState.value = UiModel<Any>(shimmerEnabled = true)
            viewModel.viewModelScope.launch {
                dmtLoginResendOtpCoroutine(viewModel)
            }
        }

        17 -> {
            viewModel.uiState.value = UiModel<Any>(shimmerEnabled = true)
            viewModel.viewModelScope.launch {
                dmtResentOtpRegisterCoroutine(viewModel)
            }
        }
        4 -> {
            viewModel.resendLoginOtp()
        }

        18 -> {
            viewModel.resendLoginOtp()
        }

        19 -> {
            viewModel.refundApi(null)
        }

        20 -> {
            viewModel.uiState.value = UiModel<Any>(shimmerEnabled = true)
            viewModel.viewModelScope.launch {
                viewModel.dmtDeleteBeneficiaryResendOtp()
            }
        }

        21 -> {
            // action is set before launching because reverseCreditResendOtpCoroutine posts this
            // same otpAnalytics object. If otpAnalytics is null, that coroutine's let yields null
            // and nothing changes beyond the shimmer.
            viewModel.otpAnalytics?.apply { action = viewModel.otpAction }
            viewModel.uiState.value = UiModel<Any>(shimmerEnabled = true)
            viewModel.viewModelScope.launch {
                reverseCreditResendOtpCoroutine(viewModel)
            }
        }

        22 -> {
            viewModel.uiState.value = UiModel<Any>(shimmerEnabled = true)
            viewModel.viewModelScope.launch {
                intraResendOtpCoroutine(viewModel)
            }
        }

        13 -> {
            viewModel.uiState.value = UiModel<Any>(shimmerEnabled = true)
            viewModel.viewModelScope.launch {
                // A new ApproveRejectCreditResendOtpJob is built for every resend and invoked at
                // once inside the launched coroutine.
                ApproveRejectCreditResendOtpJob(viewModel)()
            }
        }

        else -> Unit
    }
}
