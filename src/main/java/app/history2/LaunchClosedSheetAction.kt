/*
 * Click action that starts ClosedSheetCoroutine in the captured scope and returns at once, without
 * waiting for the sheet to finish closing.
 */
package app.history2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class LaunchClosedSheetAction(coroutineScope: CoroutineScope, sheetState: SwipeableState<SheetState>) : Function0<Unit> {
    val coroutineScope = coroutineScope
    val sheetState = sheetState

    /**
     * Each call launches its own coroutine, so repeated clicks each start a separate close
     * animation.
     */
    override fun invoke() {
        coroutineScope.launch(block = ClosedSheetCoroutine(sheetState))
    }
}
