/*
 * Click action for a plan: invoking it first records the item as the view model's selectedPlan,
 * then emits NavigateHome, so the selection is stored before navigation is requested.
 */
package app.recharge

import com.renreren.mahaepay_aeps.ui.recharge.mobile.plan.PickPlanViewModel
import app.recharge.NavigationEvent as PayNavigationEvent
import com.renreren.model.recharge.PlanItem

class PlanSelectAction(
        private val viewModel: PickPlanViewModel,
        private val item: PlanItem,
        private val onPlanSelected: (PayNavigationEvent.NavigateHome) -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.selectedPlan = item
        onPlanSelected.invoke(PayNavigationEvent.NavigateHome)
    }
}
