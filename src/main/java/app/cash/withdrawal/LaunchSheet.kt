package app.cash.withdrawal

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
fun launchSheet(scope: CoroutineScope, state: BottomSheetScaffoldState) {
    scope.launch {
        if (state.bottomSheetState.isCollapsed) state.bottomSheetState.expand()
        else state.bottomSheetState.collapse()
    }
}
