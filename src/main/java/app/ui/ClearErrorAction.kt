package app.ui

import androidx.compose.runtime.MutableState
import com.renreren.shared.result.UiModel

/**
 * Clears the error flag of the UI model, mirrors it into the state and notifies the listener.
 */
internal class ClearErrorAction(
    private val model: UiModel<*>,
    private val errorState: MutableState<Boolean>,
    private val onClear: () -> Unit
) : () -> Unit {
    override fun invoke() {
        model.isErrorEnabled = false
        // The state is read back from the model, so both hold false.
        errorState.value = model.isErrorEnabled
        // The listener runs last, after both are cleared.
        onClear()
    }
}
