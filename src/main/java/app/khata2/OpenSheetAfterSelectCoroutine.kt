/*
 * Suspends until the sheet has animated to Open; SelectionChangeHandler launches it after filling
 * the form from a chosen khata.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package app.khata2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState

suspend fun OpenSheetAfterSelectCoroutine(
    sheetState: SwipeableState<SheetState>,
) {
    sheetState.animateTo(SheetState.Open)
}
