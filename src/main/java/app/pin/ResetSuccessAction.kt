/*
 * Success handler that sends a Verified navigation event, then clears the success flag on the UI
 * model and mirrors it into Compose state.
 */
package app.pin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.renreren.shared.result.UiModel
import otp.OtpNavigationEvent

class ResetSuccessAction(
    private val onEvent: (OtpNavigationEvent) -> Unit,
    private val uiState: State<UiModel<Any>>,
    private val successEnabled: MutableState<Boolean>,
) : Function0<Unit> {
    override operator fun invoke() {
        onEvent(OtpNavigationEvent.Verified(true))
        uiState.value.isSuccessEnabled = false
        successEnabled.value = uiState.value.isSuccessEnabled
    }
}
