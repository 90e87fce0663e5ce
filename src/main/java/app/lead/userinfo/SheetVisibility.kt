package app.lead.userinfo

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Shows or hides the bottom sheet from the given scope
@OptIn(ExperimentalMaterialApi::class)
internal fun setSheetVisible(
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    visible: Boolean
) {
    // This returns at once, and callers continue before the animation ends. If the scope is
    // cancelled, the animation is cancelled with it.
    scope.launch {
        if (visible) sheetState.show() else sheetState.hide()
    }
}
