/*
 * Clears the entered code, then asks the repository to resend an OTP for the view model's order id
 * on viewModelScope.
 */
package otp

import app.ui.FormField
import com.renreren.mahaepay_aeps.ui.login.otp.OtpViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ResendOtpAction(private val otpState: FormField, private val model: OtpViewModel): () -> Unit {
    override fun invoke() {
        otpState.setText("")
        model.viewModelScope.launch {
            model.repository.resendOtp(model.orderId)
        }
    }
}
