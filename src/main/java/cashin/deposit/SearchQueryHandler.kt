/*
 * Passes each bank search query, including empty text, to the view model's updateBankQuery
 * unchanged.
 */
package cashin.deposit

import com.renreren.mahaepay_aeps.ui.cashIn.deposit.CashInDepositViewModel

internal class SearchQueryHandler(
    private val viewModel: CashInDepositViewModel
) : (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.updateBankQuery(query)
    }
}
