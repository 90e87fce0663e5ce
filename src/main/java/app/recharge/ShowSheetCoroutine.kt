/*
 * Suspends while the swipeable sheet animates to its Open state, so it must run in a coroutine.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.recharge

import com.renreren.mahaepay_aeps.widget.SheetState
import androidx.compose.material.SwipeableState

suspend fun ShowSheetCoroutine(sheetState: SwipeableState<SheetState>) {
    sheetState.animateTo(SheetState.Open)
}
