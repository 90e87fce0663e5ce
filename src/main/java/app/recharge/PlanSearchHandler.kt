/*
 * Searches the full plan list on each query and publishes the matches, sorted with
 * PlanAmountComparator, as a successful UI model.
 */
package app.recharge

import com.renreren.mahaepay_aeps.ui.recharge.mobile.plan.PickPlanViewModel
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel

    // Filters plans by amount, description or validity and publishes the sorted result.
    internal class PlanSearchHandler(private val viewModel: PickPlanViewModel) : (String) -> Unit {
        override fun invoke(filterText: String) {
            // Filtering always starts from allPlans, not from the previous result. The match is a
            // lowercase substring test on amount, description or validity, and null fields never
            // match. An empty query matches every plan.
            val filtered = viewModel.allPlans.filter {
                it.amount.lowercase().contains(filterText.lowercase()) ||
                        (it.description?.lowercase()?.contains(filterText.lowercase()) == true ||
                        (it.validity?.lowercase()?.contains(filterText.lowercase()) == true)
                )
            }
            // No matches still yields SUCCESS, with the "No records found" message and an empty
            // list.
            viewModel.plansState.value = UiModel(Status.SUCCESS, false, error = if (filtered.isEmpty()) "No records found" else null, data = filtered.sortedWith(PlanAmountComparator()))
        }
    }
