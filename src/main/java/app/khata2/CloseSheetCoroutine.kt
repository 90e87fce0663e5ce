/*
 * Suspends until the sheet has animated to Closed, and callers launch it from a scope.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package app.khata2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState

suspend fun CloseSheetCoroutine(
    sheetState: SwipeableState<SheetState>,
) {
    sheetState.animateTo(SheetState.Closed)
}
