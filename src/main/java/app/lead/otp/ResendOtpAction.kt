/*
 * Click handler for the resend link. It always clears the entered code, and unless the view
 * model's step is 23, launches resendOtpCoroutine in viewModelScope.
 */
package app.lead.otp

import androidx.lifecycle.viewModelScope
import app.ui.FormField
import com.renreren.mahaepay_aeps.ui.lead.otp.LeadOtpViewModel
import kotlinx.coroutines.launch

class ResendOtpAction(
    private val otpState: FormField,
    private val viewModel: LeadOtpViewModel
) : () -> Unit {
    override fun invoke() {
        otpState.value = ""
        if (viewModel.step != 23) {
            // Running in viewModelScope keeps the request independent of recomposition.
            viewModel.viewModelScope.launch {
                resendOtpCoroutine(viewModel)
            }
        }
    }
}
