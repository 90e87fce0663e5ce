/*
 * Collapses the bottom sheet and then empties textField; collapse suspends until the animation
 * ends, so the field clears afterwards.
 */
package app.kyc2

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterialApi::class)
suspend fun ClearPageCoroutine(
    pageState: BottomSheetScaffoldState,
    textField: MutableState<String>
) {
    pageState.bottomSheetState.collapse()
    textField.value = ""
}
