/*
 * Searches branches only when the text differs from the selected branch's name; a null selection
 * makes every text differ.
 */
package accountdetail

import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.account.details.AccountDetailViewModel

class BranchNameChangedHandler(
    private val viewModel: AccountDetailViewModel
) : (String) -> Unit {
    override fun invoke(branchName: String) {
        if (branchName != viewModel.selectedBranch.value?.branch)
            viewModel.searchBranch(branchName)
    }
}
