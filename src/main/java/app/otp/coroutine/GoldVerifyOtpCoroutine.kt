/*
 * Verifies a gold OTP by building a GoldVerifyOtpPayload from the stored mid and userId, the
 * entered code and the order reference, then sending it through otpStateHolder. The pair returned
 * on success is wrapped into GoldOtpUserStatus. An error becomes a mapped status with the
 * exception message.
 */
package app.otp.coroutine

import com.renreren.mahaepay_aeps.ui.model.gold.GoldOtpUserStatus
import com.renreren.mahaepay_aeps.ui.otp.OtpViewModel
import com.renreren.model.GoldVerifyOtpPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import mapper.ErrorStatusMapper
import kotlinx.coroutines.flow.first

suspend fun goldVerifyOtpCoroutine(viewModel: OtpViewModel,otp:String){
    // mid and userId are read again on every call, so stored changes apply to the next verify.
    val mid = viewModel.preferenceStorage.mid.first()
    val userId = viewModel.preferenceStorage.userId.first()
    // orderId is otpReference, the same value the gold resend sends. Unlike the DMT paths, there
    // is no null guard that returns early.
    val payload = GoldVerifyOtpPayload(mid = mid, userId = userId, otp = otp, orderId = viewModel.otpReference)
    when(val goldResult = viewModel.otpStateHolder(payload)){
        is Result.Success->{
            // The pair's first and second go to GoldOtpUserStatus in that order, and unlike the
            // resend paths no timer is started.
            viewModel.uiState.value = UiModel(Status.SUCCESS, false, data = GoldOtpUserStatus(goldResult.data.first,goldResult.data.second)).apply { successEnabled = true }
        }
        is Result.Error->{
            viewModel.uiState.value = UiModel(ErrorStatusMapper.toStatus(goldResult), false, errorMessage = goldResult.exception.message, data = null).apply { errorEnabled = true }
        }
        else -> {}
    }
}
