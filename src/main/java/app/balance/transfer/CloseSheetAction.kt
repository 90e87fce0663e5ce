/*
 * Zero-argument callback that animates sheetState to Closed through CloseSheetCoroutine.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.balance.transfer

import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.SwipeableState

class CloseSheetAction(
   private val scope: CoroutineScope,
   private val sheetState: SwipeableState<SheetState>
) : () -> Unit {
   override fun invoke() {
      // Launching in scope lets the callback return at once, and cancelling scope cancels the
      // animation.
      scope.launch {
         CloseSheetCoroutine(sheetState)
      }
   }
}
