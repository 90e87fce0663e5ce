/*
 * Suspends until the sheet has animated to Open; ResetAndOpenSheetAction launches it after
 * clearing the form.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package app.khata2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState

suspend fun OpenSheetCoroutine(
    sheetState: SwipeableState<SheetState>,
) {
    sheetState.animateTo(SheetState.Open)
}
