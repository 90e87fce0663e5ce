/*
 * Stores the picked branch in the view model, then offers an OnBranch action on its event channel.
 */
package app.inject.gold

import app.interceptor.BankBranchAction
import app.interceptor.StringUtils
import com.renreren.mahaepay_aeps.ui.gold.register.addBank.GoldRegisterAddBankViewModel
import com.renreren.model.Branch

class BranchSelectedHandler(
    private val viewModel: GoldRegisterAddBankViewModel
) : (Branch) -> Unit {
    override fun invoke(branch: Branch) {
        // The branch is assigned before the action is offered, so a receiver reading branchResult
        // already sees the new branch.
        viewModel.branchResult.value = branch
        StringUtils.offerSafely(viewModel.eventChannel, BankBranchAction.OnBranch(branch))
    }
}
