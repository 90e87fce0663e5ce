/*
 * Though not suspending, it launches handleSheetState with false on the shared scope and then
 * clears the key right away. The search content therefore leaves composition without waiting for
 * the sheet call.
 */
package accountdetail

import accountdetail.handleSheetState as ManageSheetEffect
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
fun ResetIfscCoroutine(
    scope: CoroutineScope,
    ifscState: MutableState<String>,
    sheetState: ModalBottomSheetState
) {
    scope.launch {
        ManageSheetEffect(
            false,
            sheetState
        )
    }
    ifscState.value = ""
}
