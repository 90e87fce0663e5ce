package app.store

import androidx.compose.runtime.MutableState

suspend fun runSetMccQuery(
    queryState: MutableState<String>,
    viewModel: m0.g0_2
) {
    // The query is set to "mcc" before b.m() runs.
    queryState.value = "mcc"
    viewModel.b.m()
}
