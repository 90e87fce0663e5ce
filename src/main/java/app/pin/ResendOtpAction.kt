/*
 * Resend action that clears the OTP field, then launches SendOtpAction in the view model's scope.
 */
package app.pin

import androidx.lifecycle.viewModelScope
import app.ui.FormField
import com.renreren.mahaepay_aeps.ui.pin.OTPPinViewModel
import kotlinx.coroutines.launch

class ResendOtpAction(
    private val formField: FormField,
    private val viewModel: OTPPinViewModel,
) : Function0<Unit> {
    override operator fun invoke() {
        // The field empties before the send coroutine starts.
        this.formField.setTextState("")
        this.viewModel.viewModelScope.launch(block = SendOtpAction(this.viewModel))
    }
}
