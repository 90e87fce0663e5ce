/*
 * Holds a plan-picking screen's inputs and renders them when the object is called as a composable:
 * invoke passes the view model, the DTH state, the current plan values and the event callback to
 * PlanScaffold.
 */
package app.recharge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.renreren.mahaepay_aeps.ui.model.recharge.PhoneDthData
import com.renreren.mahaepay_aeps.ui.recharge.mobile.plan.PickPlanViewModel
import com.renreren.model.recharge.PlanItem
import com.renreren.model.recharge.RechargePlanItems
import com.renreren.shared.result.UiModel

class PickPlanContent(
    private val viewModel: PickPlanViewModel,
    private val phoneDthState: State<PhoneDthData>,
    private val onAction: (NavigationEvent) -> Unit,
    private val rechargePlansState: State<UiModel<List<RechargePlanItems>>>,
    private val planItemsState: State<UiModel<List<PlanItem>>>
) {
    // The DTH state is handed over as-is; the plan states are read here.
    @Composable
    operator fun invoke() {
        // Reading value inside the composable means a change to either plan state recomposes this
        // call.
        PlanScaffold(
            viewModel = viewModel,
            phoneDthState = phoneDthState,
            model = rechargePlansState.value,
            planResultModel = planItemsState.value,
            onEvent = onAction
        )
    }
}
