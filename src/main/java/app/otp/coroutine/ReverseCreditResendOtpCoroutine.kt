package app.otp.coroutine

import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.otp.OtpViewModel
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel

/**
 * Resends the reverse credit OTP with the existing `otpAnalytics` payload. Does nothing
 * when there is no payload; on success the resend timer is started and the returned
 * data is published, on error the mapped status and the exception message.
 */
internal suspend fun reverseCreditResendOtpCoroutine(viewModel: OtpViewModel) {
    // Without otpAnalytics the let yields null, which falls through to else and leaves the UI
    // state unchanged, shimmer included.
    when (val result = viewModel.otpAnalytics?.let { viewModel.deleteBeneficiaryRepository(it) }) {
        is Result.Success -> {
            // The timer is restarted only on success, so a failed resend does not restart it.
            viewModel.startResendTimer()
            viewModel.uiState.value = UiModel<Any>(
                status = Status.SUCCESS,
                shimmerEnabled = false,
                data = result.data
            ).apply { successEnabled = true }
        }

        is Result.Error -> {
            // The error message comes from the exception and may be null.
            viewModel.uiState.value = UiModel<Any>(
                status = ErrorStatusMapper.map(result),
                shimmerEnabled = false,
                message = result.exception.message,
                data = null
            ).apply { errorEnabled = true }
        }

        else -> Unit
    }
}
