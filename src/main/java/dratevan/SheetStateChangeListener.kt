/*
 * Bridges non-suspending state-change callbacks to the sheet: each requested SheetState launches
 * its own coroutine in the given scope, and that coroutine calls animateSheetState on the shared
 * swipeable state.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package dratevan

import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SheetStateChangeListener(
    private val scope: CoroutineScope,
    private val sheetAnimatable: SwipeableState<SheetState>,
) :
    (SheetState) -> Unit {
    override fun invoke(state: SheetState) {
        scope.launch {
            animateSheetState(sheetAnimatable, state)
        }
    }
}
