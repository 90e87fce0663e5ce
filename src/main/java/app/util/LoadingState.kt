package app.util

import androidx.compose.runtime.MutableState
import com.renreren.shared.result.UiModel

/**
 * Copies the model's loading flag into [state], which a screen keeps for its loader or button.
 * It writes only on a change, so calling it on every recomposition causes no extra one.
 */
fun updateLoadingState(uiModel: UiModel<*>, state: MutableState<Boolean>) {
    if (state.value != uiModel.loading) state.value = uiModel.loading
}

@JvmName("updateLoadingStateOf")
fun UiModel<*>.updateLoadingState(showLoader: MutableState<Boolean>) = updateLoadingState(this, showLoader)
