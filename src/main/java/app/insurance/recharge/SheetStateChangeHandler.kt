/*
 * Moves the bottom sheet to a requested state inside the given coroutine scope, which is needed
 * because animateTo suspends.
 */
package app.insurance.recharge

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class SheetStateChangeHandler(
    private val coroutineScope: CoroutineScope,
    private val successState: UiModel<Any>,
    private val sheetControl: SwipeableState<SheetState>,
) : (SheetState) -> Unit {

    override fun invoke(state: SheetState) {
        coroutineScope.launch {
            // The success flag is cleared before the animation starts, so it is already off while
            // the sheet moves.
            successState.successEnabled = false
            sheetControl.animateTo(state)
        }
    }
}
