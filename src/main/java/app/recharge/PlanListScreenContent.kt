/*
 * Screen-level composable for the plan list. It adds nothing of its own and passes the plans, view
 * model and selection callback to PlanItemsList.
 */
package app.recharge

import app.recharge.NavigationEvent as PayNavigationEvent
import androidx.compose.runtime.Composable
import com.renreren.mahaepay_aeps.ui.recharge.mobile.plan.PickPlanViewModel
import com.renreren.model.recharge.PlanItem

@Composable
fun PlanListScreenContent(
    items: List<PlanItem>,
    viewModel: PickPlanViewModel,
    onPlanSelected: (PayNavigationEvent.NavigateHome) -> Unit
) {
    PlanItemsList(items, viewModel, onPlanSelected)
}
