/*
 * Clears the shared success flag, then suspends while the sheet animates to its target.
 */
package app.recharge.electricity

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState
import com.renreren.shared.result.UiModel

@OptIn(ExperimentalMaterialApi::class)
class ShowSheetCoroutine(
    private val uiModel: UiModel<Any>,
    private val sheetStateHolder: SwipeableState<SheetState>,
    private val targetState: SheetState
) {
    suspend operator fun invoke() {
        // The flag is cleared before animateTo suspends, so it is already false even if the
        // animation is cancelled.
        uiModel.isSuccessEnabled = false
        sheetStateHolder.animateTo(targetState)
    }
}
