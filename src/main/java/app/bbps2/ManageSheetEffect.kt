package app.bbps2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

// Hides the bottom sheet when it is visible, shows it otherwise.
@OptIn(ExperimentalMaterialApi::class)
suspend fun ManageSheetEffect(sheetState: ModalBottomSheetState) {
    // This suspends until the show or hide animation finishes, so it must run inside a coroutine.
    if (sheetState.isVisible) sheetState.hide() else sheetState.show()
}
