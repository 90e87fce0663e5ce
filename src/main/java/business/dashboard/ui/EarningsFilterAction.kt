/*
 * Sends an earnings filter string to the view model's loadEarnings and returns whatever that
 * returns.
 */
package business.dashboard.ui

import com.renreren.mahaepay_aeps.ui.business.dashboard.BusinessDashboardViewModel

suspend fun EarningsFilterAction(
    viewModel: BusinessDashboardViewModel,
    filter: String
)
= viewModel.loadEarnings(filter)
