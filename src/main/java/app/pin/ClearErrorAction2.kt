/*
 * Click handler that turns off the error flag held in the current UI model.
 */
package app.pin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.renreren.shared.result.UiModel

class ClearErrorAction2(
    private val uiState: State<UiModel<Any>>,
    private val errorEnabled: MutableState<Boolean>,
) : Function0<Unit> {
    override operator fun invoke() {
        uiState.value.isErrorEnabled = false
        // Copies the just-cleared flag into errorEnabled, so that state reads false afterward.
        errorEnabled.value = uiState.value.isErrorEnabled
    }
}
