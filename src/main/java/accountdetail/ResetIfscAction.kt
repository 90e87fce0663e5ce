/*
 * Back handler for the visible sheet. It launches a coroutine that calls ResetIfscCoroutine, which
 * itself launches the sheet call and clears the key, so invoke returns at once.
 */
package accountdetail

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class ResetIfscAction(
    private val scope: CoroutineScope,
    private val ifscState: MutableState<String>,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            ResetIfscCoroutine(scope, ifscState, sheetState)
        }
    }
}
