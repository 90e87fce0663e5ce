/*
 * Builds, outside composition, the LazyListScope content that renders one PlanItemCard per plan.
 * Each card shares the view model and a selection callback.
 */
package app.recharge

import app.recharge.NavigationEvent as PayNavigationEvent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import com.renreren.mahaepay_aeps.ui.recharge.mobile.plan.PickPlanViewModel
import com.renreren.model.recharge.PlanItem

fun PlanListBuilder(
    items: List<PlanItem>,
    viewModel: PickPlanViewModel,
    onPlanSelected: (PayNavigationEvent.NavigateHome) -> Unit
): LazyListScope.() -> Unit {
    return {
        // The wrapper is remembered per item and keyed on onPlanSelected, so it keeps its identity
        // across recompositions until a different callback arrives.
        items(items) { item ->
        PlanItemCard(
            item,
            viewModel,
            remember(onPlanSelected) { { event: PayNavigationEvent.NavigateHome -> onPlanSelected(event) } }
        )
        }
    }
}
