/*
 * Closes the bottom sheet from a plain callback: each call launches a coroutine in the given scope
 * that animates the swipeable state to Closed, because animateTo suspends.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package dratevan

import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SheetHideAction(
    private val scope: CoroutineScope,
    private val sheetAnimatable: SwipeableState<SheetState>,
) :
    () -> Unit {
    override fun invoke() {
        scope.launch {
            sheetAnimatable.animateTo(SheetState.Closed)
        }
    }
}
