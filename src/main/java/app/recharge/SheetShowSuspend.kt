/*
 * Moves the sheet to the requested state with animation, after clearing successEnabled on the plan
 * UiModel.
 */
package app.recharge

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState
import com.renreren.model.recharge.RechargePlanItems
import com.renreren.shared.result.UiModel

@OptIn(ExperimentalMaterialApi::class)
suspend fun SheetShowSuspend(
    uiModel: UiModel<List<RechargePlanItems>>,
    sheetState: SwipeableState<SheetState>,
    state: SheetState
) {
    // Cleared before animateTo suspends, so the flag is already off for the whole animation.
    uiModel.successEnabled = false
    sheetState.animateTo(state)
}
