/*
 * Composable body of the filter sheet. Unless Compose can skip it, it shows the retailer history
 * filter screen with the view model and event callback. It also passes a SheetHideAction built
 * from the same scope and swipeable state, so the screen can close the sheet that hosts it.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package dratevan

import com.renreren.mahaepay_aeps.ui.retailer.transaction.history.RetailerTransactionHistoryViewModel
import com.renreren.mahaepay_aeps.widget.SheetState
import androidx.compose.material.SwipeableState
import kotlinx.coroutines.CoroutineScope
import retailer.history.filter.RetailerHistoryFilterScreen

class FilterSheetContent(
    private val viewModel: RetailerTransactionHistoryViewModel,
    private val onEvent: (HistoryEvent) -> Unit,
    private val changed: Int,
    private val scope: CoroutineScope,
    private val sheetAnimatable: SwipeableState<SheetState>,
) :
    Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, changedFlags: Int) {
        // Skips only when the flags report no relevant change and the composer is already in
        // skipping mode; otherwise the filter screen is emitted again.
        if ((changedFlags and 11 == 2) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            RetailerHistoryFilterScreen.showFilterScreen(
                viewModel,
                onEvent,
                SheetHideAction(scope, sheetAnimatable),
                composer,
                changed shr 3 and 112 or 8,
            )
        }
    }
}
