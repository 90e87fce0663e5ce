package app.inject.gold

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.BottomSheetScaffoldState as g0_2

class RetryAction(
    private val scope: CoroutineScope,
    private val state: g0_2
) : () -> Unit {
    override fun invoke() {
        // Does nothing beyond SubmitAction; both call launchSheetEffect the same way.
        launchSheetEffect(scope, state)
    }
}
