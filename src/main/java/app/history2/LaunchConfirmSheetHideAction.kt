/*
 * Action that HistoryDateRangeContent passes to HistoryScaffold. Each call launches
 * ConfirmSheetHideCoroutine in the captured scope and returns before the sheet has closed.
 */
package app.history2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class LaunchConfirmSheetHideAction(
    coroutineScope: CoroutineScope,
    sheetState: SwipeableState<SheetState>
) : Function0<Unit> {
    val coroutineScope = coroutineScope
    val sheetState = sheetState

    /**
     * The returned Job is discarded, so callers cannot await or cancel the close.
     */
    override fun invoke() {
        coroutineScope.launch(block = ConfirmSheetHideCoroutine(sheetState))
    }
}
