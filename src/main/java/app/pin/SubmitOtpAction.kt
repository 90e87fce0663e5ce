/*
 * Submit action that reads the OTP field's text at click time and launches SubmitOtpAction2 with
 * it in the view model's scope.
 */
package app.pin

import androidx.lifecycle.viewModelScope
import app.ui.FormField
import com.renreren.mahaepay_aeps.ui.pin.OTPPinViewModel
import kotlinx.coroutines.launch

class SubmitOtpAction(
    private val viewModel: OTPPinViewModel,
    private val formField: FormField,
) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.viewModelScope.launch(block = SubmitOtpAction2(viewModel, formField.getText()))
    }
}
