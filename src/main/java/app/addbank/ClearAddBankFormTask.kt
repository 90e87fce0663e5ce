/*
 * Zero-argument callback whose only effect is to toggle the bottom sheet through manageSheet in
 * the given scope.
 */
package app.addbank

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.BottomSheetScaffoldState

class ClearAddBankFormTask(
    val scope: CoroutineScope,
    val sheetState: BottomSheetScaffoldState,
) : () -> Unit {
    override fun invoke() {
        manageSheet(scope, sheetState)
    }
}
