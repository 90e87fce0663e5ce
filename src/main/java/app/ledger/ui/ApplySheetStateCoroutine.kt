/*
 * Suspends while the swipeable sheet animates to the given SheetState, so it must run in a
 * coroutine, as SheetStateChangeHandler does.
 */
package app.ledger.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState

@OptIn(ExperimentalMaterialApi::class)
suspend fun SwipeableState<SheetState>.applySheetStateCoroutine(state: SheetState) {
    animateTo(state)
}
