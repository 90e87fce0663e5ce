/*
 * Callback that turns off the current UI model's error flag and copies that value into a Compose
 * state so observers recompose.
 */
package app.pin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.renreren.shared.result.UiModel

class ClearErrorAction(
    private val uiModelState: State<UiModel<Any>>,
    private val errorFlag: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        uiModelState.value.isErrorEnabled = false
        errorFlag.value = uiModelState.value.isErrorEnabled
    }
}
