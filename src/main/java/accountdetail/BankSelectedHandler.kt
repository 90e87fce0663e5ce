/*
 * Records the chosen bank, resets the branch search to an empty query, and only then offers an
 * OnBank action on the view model's action channel.
 */
package accountdetail

import app.interceptor.BankBranchAction
import app.interceptor.StringUtils.offerSafely
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.account.details.AccountDetailViewModel
import com.renreren.model.Bank

class BankSelectedHandler(
    private val viewModel: AccountDetailViewModel
) : (Bank) -> Unit {
    override fun invoke(bank: Bank) {
        viewModel.selectedBank.value = bank
        viewModel.searchBranch("")
        viewModel.actionChannel.offerSafely(BankBranchAction.OnBank(bank))
    }
}
