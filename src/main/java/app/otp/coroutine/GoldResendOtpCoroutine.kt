/*
 * Requests a new gold OTP by sending a GoldVerifyOtpPayload with an empty otp through
 * otpNavigator. The payload uses the order reference and the mid and userId read from preference
 * storage. A success restarts the resend timer and publishes the response message.
 */
package app.otp.coroutine

import com.renreren.mahaepay_aeps.ui.otp.OtpViewModel
import com.renreren.model.GoldVerifyOtpPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import mapper.ErrorStatusMapper
import kotlinx.coroutines.flow.first

suspend fun goldResendOtpCoroutine(viewModel:OtpViewModel){
    // first() suspends until each preference flow emits, then takes only that one value.
    val mid = viewModel.preferenceStorage.mid.first()
    val userId = viewModel.preferenceStorage.userId.first()
    val goldResult = viewModel.otpNavigator(GoldVerifyOtpPayload(
        mid = mid,
        userId = userId,
        otp = "",
        orderId = viewModel.otpReference
    ))
    when(goldResult){
        is Result.Success->{
            viewModel.startResendTimer()
            // Only the message field of the response reaches the UI.
            viewModel.uiState.value = UiModel(Status.SUCCESS, false, data = goldResult.data.message).apply { successEnabled = true }
        }
        is Result.Error->{
            viewModel.uiState.value = UiModel(ErrorStatusMapper.toStatus(goldResult), false, errorMessage = goldResult.exception.message, data = null).apply { errorEnabled = true }
        }
        else -> {}
    }
}
