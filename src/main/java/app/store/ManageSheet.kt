package app.store

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
fun manageSheet(
    scope: CoroutineScope, bottomSheetScaffoldState: BottomSheetScaffoldState, it: Boolean?,
) {
    scope.launch {
        // Both null and false collapse the sheet.
        if (it == true) {
            bottomSheetScaffoldState.bottomSheetState.expand()
        } else {
            bottomSheetScaffoldState.bottomSheetState.collapse()
        }
    }
}
