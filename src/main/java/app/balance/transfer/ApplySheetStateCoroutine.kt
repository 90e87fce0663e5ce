@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.balance.transfer

import com.renreren.mahaepay_aeps.widget.SheetState
import androidx.compose.material.SwipeableState as m6_2

// Animates the sheet to the given target state
suspend fun ApplySheetStateCoroutine(sheetState: m6_2<SheetState>, targetState: SheetState) {
   // Suspends the caller until m6_2.d returns for targetState.
   sheetState.animateTo(targetState)
}
