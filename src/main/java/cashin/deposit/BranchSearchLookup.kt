package cashin.deposit

import com.renreren.mahaepay_aeps.ui.cashIn.deposit.CashInDepositViewModel

internal class BranchSearchLookup(
    private val viewModel: CashInDepositViewModel
) : (String) -> Unit {
    override fun invoke(s: String) {
        // Without a selected bank, the query is dropped and no filter runs.
        val bank = viewModel.bank ?: return
        viewModel.updateBranchFilter(s, bank.maBankMasterId, viewModel.defaultBranchId)
    }
}
