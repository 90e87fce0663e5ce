/*
 * Stores the chosen branch in the view model, then offers an OnBranch action on its channel;
 * unlike bank selection, it leaves the searches untouched.
 */
package accountdetail

import app.interceptor.BankBranchAction
import app.interceptor.StringUtils.offerSafely
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.account.details.AccountDetailViewModel
import com.renreren.model.Branch

class BranchSelectedHandler(
    private val viewModel: AccountDetailViewModel
) : (Branch) -> Unit {
    override fun invoke(branch: Branch) {
        viewModel.selectedBranch.value = branch
        viewModel.actionChannel.offerSafely(BankBranchAction.OnBranch(branch))
    }
}
