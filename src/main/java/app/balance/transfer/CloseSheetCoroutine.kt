@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.balance.transfer

import com.renreren.mahaepay_aeps.widget.SheetState
import androidx.compose.material.SwipeableState

// Animates the sheet to the closed state
suspend fun CloseSheetCoroutine(sheetState: SwipeableState<SheetState>) {
   // Suspends the caller until SwipeableState.animateTo returns for the Closed state.
   sheetState.animateTo(SheetState.Closed)
}
