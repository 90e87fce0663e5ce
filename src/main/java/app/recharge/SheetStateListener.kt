/*
 * Builds the callback that receives the bottom sheet's state changes. Each change launches a
 * coroutine in the given scope that runs SheetShowSuspend. The non-suspending callback returns at
 * once while the animation runs.
 */
package app.recharge

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState
import com.renreren.model.recharge.RechargePlanItems
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
fun SheetStateListener(
    scope: CoroutineScope,
    uiModel: UiModel<List<RechargePlanItems>>,
    sheetState: SwipeableState<SheetState>
): (SheetState) -> Unit = { state: SheetState ->
    scope.launch {
        SheetShowSuspend(uiModel, sheetState, state)
    }
}
