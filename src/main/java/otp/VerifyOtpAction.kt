/*
 * Reads the entered code at click time, then launches verification with the order id on
 * viewModelScope, tying the call to the view model's lifetime.
 */
package otp

import app.ui.FormField
import com.renreren.mahaepay_aeps.ui.login.otp.OtpViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class VerifyOtpAction(private val model: OtpViewModel, private val otpState: FormField):  () -> Unit{
    override fun invoke() {
        val otp = otpState.getText()
        model.viewModelScope.launch {
            model.repository.verifyOtp(otp, model.orderId)
        }
    }

}
