/*
 * Zero-argument callback with the same effect as ClearAddBankFormTask: it toggles the bottom sheet
 * through manageSheet.
 */
package app.addbank

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.BottomSheetScaffoldState

class ResetAddBankFormLambda(
    val scope: CoroutineScope,
    val sheetState: BottomSheetScaffoldState,
) : () -> Unit {
    override fun invoke() {
        manageSheet(scope, sheetState)
    }
}
