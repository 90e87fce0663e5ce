@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.balance.transfer

import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.SwipeableState

/**
 * Click handler that launches hideSheetSuspend on scope, so the click itself never suspends.
 */
class ShowSheetOnClick(
   private val scope: CoroutineScope,
   private val sheetState: SwipeableState<SheetState>
) : () -> Unit {
   override fun invoke() {
      scope.launch {
         hideSheetSuspend(sheetState)
      }
   }
}
