/*
 * Turns a selected event into a coroutine that first collapses the bottom sheet and then passes
 * the event on.
 */
package app.cash.withdrawal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi

/* ---------- Selected Item ---------- */
@OptIn(ExperimentalMaterialApi::class)
class ItemClickHandler(
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetScaffoldState,
    private val onSelected: (CashWithdrawalEvent) -> Unit
) : (CashWithdrawalEvent) -> Unit {
    override fun invoke(item: CashWithdrawalEvent) {
        // collapse suspends until the sheet has settled, so onSelected runs only afterwards; if
        // the coroutine is cancelled first, the event is never delivered.
        scope.launch {
            sheetState.bottomSheetState.collapse()
            onSelected(item)
        }
    }
}
