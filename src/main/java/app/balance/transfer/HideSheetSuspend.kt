/*
 * Closes a swipeable sheet by animating it to Closed, suspending until that animation ends.
 */
package app.balance.transfer

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState

@OptIn(ExperimentalMaterialApi::class)
suspend fun hideSheetSuspend(sheetState: SwipeableState<SheetState>) {
    sheetState.animateTo(SheetState.Closed)
}
