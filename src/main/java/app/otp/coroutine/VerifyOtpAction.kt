/*
 * Click handler for verifying: captures the entered OTP at click time, sets otpAction to VERIFY
 * and launches VerifyOtpApiJob with that OTP in the view model's scope.
 */
package app.otp.coroutine

import androidx.lifecycle.viewModelScope
import app.ui.FormField
import com.renreren.mahaepay_aeps.ui.otp.OtpViewModel
import kotlinx.coroutines.launch

class VerifyOtpAction(
    private val viewModel: OtpViewModel,
    private val otpState: FormField
) : () -> Unit {

    override fun invoke() {
        val otp = otpState.text
        viewModel.otpAction = "VERIFY"

        viewModel.viewModelScope.launch {
            VerifyOtpApiJob(viewModel = viewModel, otp = otp).invoke()
        }
    }

}
