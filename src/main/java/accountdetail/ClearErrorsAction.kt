/*
 * Passed to the bank/branch sheet as onSubmit; it only launches handleSheetState with null on the
 * shared sheet state, without waiting for that call.
 */
package accountdetail

import accountdetail.handleSheetState as ManageSheetEffect
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class ClearErrorsAction(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            ManageSheetEffect(
                null,
                sheetState
            )
        }
    }
}
