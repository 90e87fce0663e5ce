/*
 * A callback that clears the model's error flag and copies that flag into the Compose error state.
 * It then passes the model's action to the handler.
 */
package app.ui

import androidx.compose.runtime.MutableState
import com.renreren.shared.result.Action
import com.renreren.shared.result.UiModel

class ValidateAndNotifyAction(
    private val model: UiModel<*>,
    private val onAction: (Action) -> Unit,
    private val errorState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        model.isErrorEnabled = false
        errorState.value = model.isErrorEnabled
        onAction(model.action)
    }
}
