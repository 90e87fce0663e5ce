/*
 * Holds a loading state and an OTP view model so that a composable can render OtpInputContent with
 * them by calling this object like a function.
 */
package app.pin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.pin.OTPPinViewModel

class OtpPinContent(
    private val loadingState: MutableState<Boolean>,
    private val viewModel: OTPPinViewModel,
) {
    @Composable
    operator fun invoke() {
        OtpInputContent(
            loading = loadingState,
            model = viewModel,
        )
    }
}
