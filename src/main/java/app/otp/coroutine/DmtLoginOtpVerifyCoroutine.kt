/*
 * Verifies a DMT login OTP. The stored login payload gets the entered code and is sent through the
 * view model's verify use case. The outcome is then published to uiState as a success or error
 * UiModel.
 */
package app.otp.coroutine

import com.renreren.mahaepay_aeps.ui.model.dmt.DmtLoginVerifyOtpResultUiModel
import com.renreren.mahaepay_aeps.ui.otp.OtpViewModel
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import mapper.ErrorStatusMapper

suspend fun dmtLoginOtpVerifyCoroutine(viewModel:OtpViewModel,otp:String){
    // Without a stored login payload the call returns at once, so no request is made and uiState
    // is not touched.
    val payload = viewModel.loginVerifyPayload?:return
    payload.otp = otp
    // A Result that is neither Success nor Error falls to the else branch and changes nothing.
    when(val result = viewModel.dmtLoginVerifyOtpUseCase(payload)){
        is Result.Success->{
            viewModel.uiState.value = UiModel(
                Status.SUCCESS,
                false,
                data = DmtLoginVerifyOtpResultUiModel(result.data.uic,result.data.remitterName,result.data.beneExists)
            ).apply { successEnabled = true }
        }
        is Result.Error->{
            viewModel.uiState.value =  UiModel(
                ErrorStatusMapper.toStatus(result),
                false,
                errorMessage = result.exception.message,
                data = null
            ).apply { errorEnabled = true }
        }
        else -> Unit
    }
}
