package accountdetail

import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.account.details.AccountDetailViewModel

class BankNameChangedHandler(
    private val viewModel: AccountDetailViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Skips the search when the text equals the selected bank's name. With no bank selected,
        // every change searches.
        if (it != viewModel.selectedBank.value?.bankName) {
            viewModel.searchBankDelegate.searchBank(it)
        }
    }
}
