/*
 * Passes branch search text to the view model's branch filter with the chosen bank's master id,
 * and ignores it while no bank is set.
 */
package cashin.deposit

import com.renreren.mahaepay_aeps.ui.cashIn.deposit.CashInDepositViewModel

internal class BranchSearchLookup(
    private val viewModel: CashInDepositViewModel
) : (String) -> Unit {
    override fun invoke(query: String) {
        val bank = viewModel.bank ?: return
        viewModel.updateBranchFilter(query, bank.maBankMasterId, viewModel.defaultBranchId)
    }
}
