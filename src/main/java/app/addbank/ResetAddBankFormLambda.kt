package app.addbank

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.BottomSheetScaffoldState as g0_2

class ResetAddBankFormLambda(
    val scope: CoroutineScope,
    val sheetState: g0_2,
) : () -> Unit {
    /**
     * This only toggles the sheet through manageSheet. No form field is cleared here.
     */
    override fun invoke() {
        manageSheet(scope, sheetState)
    }
}
