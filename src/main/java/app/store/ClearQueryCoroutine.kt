package app.store

import androidx.compose.runtime.MutableState

suspend fun runClearQuery(
    viewModel: m0.g0_2,
    queryState: MutableState<String>
) {
    // The query becomes empty only after b.l() has run.
    viewModel.b.l()
    queryState.value = ""
}
