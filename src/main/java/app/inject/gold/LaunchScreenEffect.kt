package app.inject.gold

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.BottomSheetScaffoldState as g0_2

class LaunchScreenEffect(
    private val scope: CoroutineScope,
    private val state: g0_2
) : () -> Unit {
    override fun invoke() {
        // Returns at once; the launched work runs in scope and is cancelled with it.
        scope.launch { state.bottomSheetState.collapse() }
    }
}
