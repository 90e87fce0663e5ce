/*
 * Moves the shared sheet to a requested state from non-suspending code by launching
 * ShowSheetCoroutine in the given scope. The call returns before the animation ends.
 */
package app.recharge.electricity

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class SheetStateHandler(
    private val scope: CoroutineScope,
    private val uiModel: UiModel<Any>,
    private val sheetStateHolder: SwipeableState<SheetState>
) : (SheetState) -> Unit {
    override fun invoke(state: SheetState) {
        scope.launch {
            ShowSheetCoroutine(uiModel, sheetStateHolder, state).invoke()
        }
    }
}
