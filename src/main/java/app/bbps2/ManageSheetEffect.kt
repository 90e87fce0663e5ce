package app.bbps2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.launch

// Hides the bottom sheet when it is visible, shows it otherwise.
@OptIn(ExperimentalMaterialApi::class)
suspend fun ManageSheetEffect(sheetState: ModalBottomSheetState) {
    // This suspends until the show or hide animation finishes, so it must run inside a coroutine.
    if (sheetState.isVisible) sheetState.hide() else sheetState.show()
}

// The sheet callbacks (LaunchSubmitLambda, ResetStateAction) start ManageSheetEffect in the screen's scope.
@OptIn(ExperimentalMaterialApi::class)
fun showSnackbar(scope: kotlinx.coroutines.CoroutineScope, snackbarState: ModalBottomSheetState) {
    scope.launch { ManageSheetEffect(snackbarState) }
}
