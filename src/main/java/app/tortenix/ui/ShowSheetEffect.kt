/*
 * Suspends while the sheet animates to the requested state.
 */
package app.tortenix.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState

/** Animates bottom sheet to the given [state]. */
@OptIn(ExperimentalMaterialApi::class)
internal suspend fun ShowSheetEffect(
    sheetState: SwipeableState<SheetState>,
    state: SheetState,
) {
    // Must be called from a coroutine, as SheetStateChangeHandler does.
    sheetState.animateTo(state)
}
