/*
 * Clears isSuccessEnabled on the current UiModel in place, then copies it into the result flag,
 * which therefore always ends false. Dismiss is sent only after that, so the flag is already false
 * when navigation is requested.
 */
package app.aeps.biometric

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.renreren.shared.result.UiModel

class ResetAction(
    private val onNavigation: (NavigationEvent) -> Unit,
    private val uiState: State<UiModel<Any>>,
    private val result: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {

        uiState.value.isSuccessEnabled = false
        result.value = uiState.value.isSuccessEnabled
        onNavigation(NavigationEvent.Dismiss)
    }
}
