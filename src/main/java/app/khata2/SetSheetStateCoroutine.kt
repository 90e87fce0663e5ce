/*
 * Suspends until the sheet has animated to whatever target state it is given.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package app.khata2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState

suspend fun SetSheetStateCoroutine(
    sheetState: SwipeableState<SheetState>,
    targetState: SheetState,
) {
    sheetState.animateTo(targetState)
}
