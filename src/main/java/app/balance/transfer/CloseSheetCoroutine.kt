@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.balance.transfer

import com.renreren.mahaepay_aeps.widget.SheetState
import androidx.compose.material.SwipeableState as m6_2

// Animates the sheet to the closed state
suspend fun CloseSheetCoroutine(sheetState: m6_2<SheetState>) {
   // Suspends the caller until m6_2.d returns for the Closed state.
   sheetState.animateTo(SheetState.Closed)
}
