/*
 * Reads the phone field's text and calls requestOtpGold inside the view model's coroutine scope.
 */
package belvonor

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.gold.login.BelvoNorViewModel
import app.ui.PhoneFieldState
import kotlinx.coroutines.launch

// Requests an OTP for the mobile number currently entered.
internal class  SendOtpAction(
    private val model: BelvoNorViewModel,
    private val mobileInput: PhoneFieldState
) : () -> Unit {
    override fun invoke() {
        // The text is read when the button is clicked, before the coroutine starts, so the request
        // uses the number shown at that moment.
        val mobile = mobileInput.getText()
        model.viewModelScope.launch {
            model.requestOtpGold(mobile)
        }
    }
}
