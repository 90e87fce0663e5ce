package app.otp.coroutine

import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.otp.OtpViewModel
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel

/**
 * Verifies the intra-transfer OTP: stores [data] on the pending payload, posts it and
 * publishes either the returned message or the error to the UI state.
 */
internal suspend fun intraTransferVerifyOtpCoroutine(
    viewModel: OtpViewModel,
    data: String
) {
    // With no pending payload nothing is posted and the UI state is left as it was.
    val payload = viewModel.otpTracker ?: return
    // The OTP is stored on the payload before the request, because the repository receives this
    // payload.
    payload.verifyTypeValue = data

    // Results other than Error or Success leave the UI state unchanged.
    when (val result = viewModel.beneficiaryRepository(payload)) {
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
