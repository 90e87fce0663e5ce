package app.inject.gold

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.BottomSheetScaffoldState as g0_2

class SubmitAction(
    private val scope: CoroutineScope,
    private val state: g0_2
) : () -> Unit {
    override fun invoke() {
        // Identical to RetryAction: both only call launchSheetEffect with scope and state.
        launchSheetEffect(scope, state)
    }
}
