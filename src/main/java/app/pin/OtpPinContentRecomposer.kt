/*
 * Composable wrapper with the same body as OtpPinContent2: it renders OtpInputContent with the
 * loading flag and view model.
 */
package app.pin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.pin.OTPPinViewModel

class OtpPinContentRecomposer(
    private val state: MutableState<Boolean>,
    private val viewModel: OTPPinViewModel,
) {
    @Composable
    operator fun invoke() {
        OtpInputContent(loading = state, model = viewModel)
    }
}
