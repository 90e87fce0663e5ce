/*
 * Searches banks only when the text differs from the selected bank's name; with no bank selected,
 * any text, even empty, triggers a search.
 */
package accountdetail

import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.account.details.AccountDetailViewModel

class BankNameChangedHandler(
    private val viewModel: AccountDetailViewModel
) : (String) -> Unit {
    override fun invoke(bankName: String) {
        if (bankName != viewModel.selectedBank.value?.bankName) {
            viewModel.searchBankDelegate.searchBank(bankName)
        }
    }
}
