/*
 * A callable that returns the recharge screen to its first step. It sets clickType to INITIAL,
 * empties the plan and provider lists, sets the passed flag to true and launches the sheet-opening
 * animation. The animation runs in the given scope, so invoke returns before the sheet is open.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.insurance.recharge

import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.recharge.insurance.InsuranceRechargeViewModel
import com.renreren.mahaepay_aeps.util.ClickType
import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.SwipeableState

class ResetScreenAction(
    private val viewModel: InsuranceRechargeViewModel,
    private val stateFlag: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val sheetStateHolder: SwipeableState<SheetState>
) : () -> Unit {
    override fun invoke() {
        viewModel.clickType.setValue(ClickType.INITIAL)
        viewModel.planListState.value = listOf()
        viewModel.providerListState.value = listOf()
        stateFlag.value = true
        scope.launch {
            OpenSheetCoroutine(sheetStateHolder)
        }
    }
}
