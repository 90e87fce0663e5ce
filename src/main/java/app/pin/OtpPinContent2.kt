/*
 * Composable wrapper that renders OtpInputContent with a shared loading flag and the OTP view
 * model.
 */
package app.pin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.pin.OTPPinViewModel

class OtpPinContent2(
    private val state: MutableState<Boolean>,
    private val viewModel: OTPPinViewModel,
) {
    @Composable
    operator fun invoke() {
        OtpInputContent(loading = state, model = viewModel)
    }
}
