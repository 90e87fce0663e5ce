/*
 * Suspends until the sheet has animated to its Closed state.
 */
package app.tortenix.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState

/** Closes the bottom sheet when invoked. */
@OptIn(ExperimentalMaterialApi::class)
internal suspend fun CloseSheetEffect(sheetState: SwipeableState<SheetState>) {
    // animateTo suspends, so callers must run this in a coroutine, as OpenSheetAction does.
    sheetState.animateTo(SheetState.Closed)
}
