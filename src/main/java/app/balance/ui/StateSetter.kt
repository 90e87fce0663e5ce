package app.balance.ui

import androidx.compose.runtime.MutableState

/** Sets [state] to [value]: the home screen's flag setter that its click actions call. */
fun video(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
