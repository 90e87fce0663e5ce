/*
 * Callback that takes a requested SheetState and animates the sheet to it asynchronously by
 * launching SetSheetStateCoroutine in the captured scope.
 */
package app.history2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class SheetStateChangeHandler(
    coroutineScope: CoroutineScope,
    sheetState: SwipeableState<SheetState>
) : Function1<SheetState, Unit> {
    val coroutineScope = coroutineScope
    val sheetState = sheetState

    /**
     * Returns immediately. Each call starts its own coroutine, and the requested state is captured
     * per call rather than stored on the handler.
     */
    override fun invoke(newSheetState: SheetState) {
        coroutineScope.launch(block = SetSheetStateCoroutine(sheetState, newSheetState))
    }
}
