/*
 * Callback that clears the success flag on the current UI model, mirrors that value into a Compose
 * state, then pops the back stack.
 */
package app.pin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.renreren.shared.result.UiModel

class SuccessNavigationAction(
    private val navigator: NavController,
    private val uiModelState: State<UiModel<Any>>,
    private val successFlag: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        uiModelState.value.isSuccessEnabled = false
        successFlag.value = uiModelState.value.isSuccessEnabled
        // Passing true as inclusive also removes the "security-question" destination itself.
        navigator.popBackStack("security-question", true)
    }
}
