/*
 * Callback that moves the sheet to a requested state. Each call launches a coroutine in the given
 * scope that clears the questions model's success flag and then animates the sheet.
 */
package app.pin

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState
import com.renreren.model.pin.SecurityQuestion
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class SheetStateListener(
    private val scope: CoroutineScope,
    private val questionsState: UiModel<Pair<Int, List<SecurityQuestion>>>,
    private val sheetState: SwipeableState<SheetState>,
) : (SheetState) -> Unit {
    override fun invoke(state: SheetState) {
        scope.launch {
            // The flag is cleared before the suspending animation, so it is already off even if
            // the animation is interrupted.
            questionsState.isSuccessEnabled = false
            sheetState.animateTo(state)
        }
    }
}
