/*
 * A function object that takes a target SheetState and launches a coroutine in the supplied scope
 * to animate the screen's swipeable sheet to it, so invoke returns before the animation ends.
 */
package app.credit.request

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
private class ScreenSheetStateChanged(
    private val scope: CoroutineScope,
    private val sheetState: SwipeableState<SheetState>,
) : (SheetState) -> Unit {
    override fun invoke(state: SheetState) {
        scope.launch { sheetState.animateTo(state) }
    }
}
