/*
 * Guarded form of ClearPageCoroutine: isExpanded is read once before suspending, and a collapsed
 * sheet leaves textField unchanged.
 */
package app.kyc2

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterialApi::class)
suspend fun ClearPageIfSignedInCoroutine(
    pageState: BottomSheetScaffoldState,
    textField: MutableState<String>
) {
    // Only an open sheet is collapsed and cleared
    if (pageState.bottomSheetState.isExpanded) {
        pageState.bottomSheetState.collapse()
        // Runs only after collapse returns.
        textField.value = ""
    }
}
