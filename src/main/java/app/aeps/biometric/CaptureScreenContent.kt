/*
 * Passes the result flag to CaptureContent as its loading flag, so a true result disables the
 * Initialize button.
 */
package app.aeps.biometric

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.aeps.biometric.CaptureBiometricViewModel

@Composable
fun CaptureScreenContent(
    viewModel: CaptureBiometricViewModel,
    result: MutableState<Boolean>
) {
    CaptureContent(viewModel, result)
}
