/*
 * Callback that animates sheetState to whichever SheetState it receives, by launching
 * ApplySheetStateCoroutine in scope so the caller never suspends.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.balance.transfer

import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.SwipeableState

class SheetStateChangeListener(
   private val scope: CoroutineScope,
   private val sheetState: SwipeableState<SheetState>
) : (SheetState) -> Unit {
   override fun invoke(sheetStateValue: SheetState) {
      // The target comes from the argument, not from sheetState's current value.
      scope.launch {
         ApplySheetStateCoroutine(sheetState, sheetStateValue)
      }
   }
}
