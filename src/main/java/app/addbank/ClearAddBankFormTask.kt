package app.addbank

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.BottomSheetScaffoldState as g0_2

class ClearAddBankFormTask(
    val scope: CoroutineScope,
    val sheetState: g0_2,
) : () -> Unit {
    override fun invoke() {
        // This only toggles the sheet via manageSheet. Form values stay unchanged.
        manageSheet(scope, sheetState)
    }
}
