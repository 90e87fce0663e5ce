@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.balance.transfer

import com.renreren.mahaepay_aeps.widget.SheetState
import androidx.compose.material.SwipeableState

// Animates the sheet to the given target state
suspend fun ApplySheetStateCoroutine(sheetState: SwipeableState<SheetState>, targetState: SheetState) {
   // Suspends the caller until SwipeableState.animateTo returns for targetState.
   sheetState.animateTo(targetState)
}
