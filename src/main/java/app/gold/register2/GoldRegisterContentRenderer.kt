package app.gold.register2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.renreren.shared.result.UiModel

/**
 * Renders the current value of [state].
 */
@Composable
fun GoldRegisterContentRenderer(state: State<UiModel<Any>>) {
    // Reading state.value here recomposes this function whenever the state changes.
    SuccessContent(state.value)
}
