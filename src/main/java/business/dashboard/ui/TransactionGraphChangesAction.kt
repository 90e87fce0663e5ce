/*
 * Sends a transaction graph filter string to the view model's loadTransactions and returns its
 * result.
 */
package business.dashboard.ui

import com.renreren.mahaepay_aeps.ui.business.dashboard.BusinessDashboardViewModel

suspend fun TransactionGraphChangesAction(
    viewModel: BusinessDashboardViewModel,
    filter: String
) = viewModel.loadTransactions(filter)
