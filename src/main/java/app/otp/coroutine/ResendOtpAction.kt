/*
 * Click handler for resending: clears the entered OTP, sets otpAction to RESEND and launches
 * resendOtpCoroutine in the view model's scope.
 */
package app.otp.coroutine

import androidx.lifecycle.viewModelScope
import app.ui.FormField
import com.renreren.mahaepay_aeps.ui.otp.OtpViewModel
import kotlinx.coroutines.launch

class ResendOtpAction(
    private val otpState: FormField,
    private val viewModel: OtpViewModel
) : () -> Unit {

    override fun invoke() {
        otpState.text = ""

        viewModel.otpAction = "RESEND"

        viewModel.viewModelScope.launch {
            resendOtpCoroutine(viewModel)
        }
    }
}
