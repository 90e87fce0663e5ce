package accountdetail

import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.account.details.AccountDetailViewModel

class BranchNameChangedHandler(
    private val viewModel: AccountDetailViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Same rule as for bank names: text matching the selected branch does not search again.
        if (it != viewModel.selectedBranch.value?.branch)
            viewModel.searchBranch(it)
    }
}
