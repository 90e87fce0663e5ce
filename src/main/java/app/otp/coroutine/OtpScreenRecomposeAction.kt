/*
 * Wraps a call to OtpContent in a composable invoke, so the loading state and view model travel
 * together as one object.
 */
package app.otp.coroutine

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.otp.OtpViewModel

class OtpScreenRecomposeAction(
    private val state: MutableState<Boolean>,
    private val viewModel: OtpViewModel
) {
    @Composable
    operator fun invoke() {
        OtpContent(
            loadingState = state,
            viewModel = viewModel
        )
    }
}
