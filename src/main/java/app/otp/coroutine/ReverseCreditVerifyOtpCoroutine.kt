package app.otp.coroutine

import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.otp.OtpViewModel
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel

/**
 * Verifies the reverse credit OTP: sets `otp` and `action = VERIFY` on the existing
 * `otpAnalytics` payload, posts it and publishes either the returned message or the
 * error to the UI state.
 */
internal suspend fun reverseCreditVerifyOtpCoroutine(viewModel: OtpViewModel, data: String) {
    // The OTP and action are written onto the existing payload before posting. Without a payload
    // nothing is posted or published.
    val payload = viewModel.otpAnalytics?.apply {
        otp = data
        // VERIFY is fixed here and replaces any action the resend flow set on this payload.
        action = "VERIFY"
    } ?: return
    // Results other than Error or Success leave the UI state unchanged.
    when (val result = viewModel.refundRepository(payload)) {
        is Result.Error -> viewModel.uiState.value = UiModel<Any>(
            status = ErrorStatusMapper.map(result),
            shimmerEnabled = false,
            message = result.exception.message,
            data = null
        ).apply { errorEnabled = true }

        is Result.Success -> viewModel.uiState.value = UiModel<Any>(
            status = Status.SUCCESS,
            shimmerEnabled = false,
            data = result.data.message
        ).apply { successEnabled = true }

        else -> Unit
    }
}
