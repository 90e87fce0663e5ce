/*
 * Suspending task that shows the current UI model's data as snackbar text.
 */
package app.pin

import androidx.compose.runtime.State
import com.renreren.shared.result.UiModel
import androidx.compose.material.SnackbarHostState

class OtpSubmitCoroutine(
    private val otpController: SnackbarHostState,
    private val uiModelState: State<UiModel<Any>>,
) {
    suspend fun run() {
        // The cast throws if data is null or is not a String.
        val otp = uiModelState.value.data as String
        otpController.showSnackbar(otp)
    }
}
