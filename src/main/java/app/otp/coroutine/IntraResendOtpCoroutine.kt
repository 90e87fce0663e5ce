/*
 * Resends an OTP for the intra flow by passing otpTracker to registerBankRepository and publishing
 * the outcome to uiState. The resend timer restarts only on success.
 */
package app.otp.coroutine

import com.renreren.mahaepay_aeps.ui.otp.OtpViewModel
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import mapper.ErrorStatusMapper

suspend fun intraResendOtpCoroutine(viewModel:OtpViewModel){
    // When otpTracker is null the let block is skipped and result is null, so the when below
    // reaches its empty else branch.
    val result = viewModel.otpTracker?.let {
        viewModel.registerBankRepository(it)
    }
    when(result){
        is Result.Success->{
            viewModel.startResendTimer()
            viewModel.uiState.value = UiModel(
                Status.SUCCESS,
                false,
                data = result.data
            ).apply { successEnabled = true }
        }
        is Result.Error->{
            // The error case publishes ErrorStatusMapper's status and the exception message, with
            // data cleared.
            viewModel.uiState.value = UiModel(
                ErrorStatusMapper.toStatus(result),
                false,
                errorMessage = result.exception.message,
                data = null
            ).apply { errorEnabled = true }
        }
        // No request was made when there is nothing to resend
        else->{}
    }
}
