/*
 * Passes the search query to the view model's updateBankQuery and does nothing else.
 */
package cashin.deposit

import com.renreren.mahaepay_aeps.ui.cashIn.deposit.CashInDepositViewModel

private class SearchContinuation(
    private val viewModel: CashInDepositViewModel,
    private val query: String,
) {
    suspend operator fun invoke() {
        viewModel.updateBankQuery(query)
    }
}
