/*
 * Suspending helper that animates the swipeable sheet to the requested state, suspending the
 * caller while the animation runs.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package dratevan

import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState

internal suspend fun animateSheetState(
    sheetAnimatable: SwipeableState<SheetState>,
    sheetState: SheetState,
) {
    sheetAnimatable.animateTo(sheetState)
}
