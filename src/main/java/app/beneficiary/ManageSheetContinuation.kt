package app.beneficiary

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Hides the sheet when it is visible, otherwise shows it.
class ManageSheetContinuation(val sheetState: ModalBottomSheetState) : suspend (CoroutineScope) -> Unit {

    /**
     * hide() and show() suspend until the sheet finishes animating.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (sheetState.isVisible) {
            sheetState.hide()
        } else {
            sheetState.show()
        }
    }
}

/** Shows or hides the sheet from a click: runs ManageSheetContinuation in the screen's scope. */
fun CoroutineScope.showBottomSheet(sheetState: ModalBottomSheetState) {
    launch { ManageSheetContinuation(sheetState)(this) }
}
