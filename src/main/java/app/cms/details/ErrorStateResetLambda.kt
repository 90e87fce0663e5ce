/*
 * Clears the target model's error flag, then copies the source model's flag into errorFlagState.
 * If both states hold the same model, the copied value is false.
 */
package app.cms.details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.renreren.shared.result.UiModel

class ErrorStateResetLambda(
    private val targetState: State<UiModel<Any?>>,
    private val sourceState: State<UiModel<Any?>>,
    private val errorFlagState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        targetState.value.isErrorEnabled = false
        errorFlagState.value = sourceState.value.isErrorEnabled
    }
}
