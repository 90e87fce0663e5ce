@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.balance.transfer

import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.SwipeableState as m6_2

/**
 * Launches ApplySheetStateCoroutine on scope, so callers on the UI side don't have to suspend.
 */
class SheetStateChangeListener(
   private val scope: CoroutineScope,
   private val sheetState: m6_2<SheetState>
) : (SheetState) -> Unit {
   override fun invoke(sheetStateValue: SheetState) {
      scope.launch {
         ApplySheetStateCoroutine(sheetState, sheetStateValue)
      }
   }
}
