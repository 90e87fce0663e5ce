/*
 * Suspends until sheetState finishes animating to SheetState.Open, so callers must run it inside a
 * coroutine, unlike ReceiptSheetOpenLauncher.
 */
package receipt

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun receiptSheetOpenOnClickSuspend(
    sheetState: SwipeableState<SheetState>,
) {
    sheetState.animateTo(SheetState.Open)
}
