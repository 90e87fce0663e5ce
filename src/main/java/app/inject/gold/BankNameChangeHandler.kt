/*
 * Feeds typed bank-name text into the view model's bank query.
 */
package app.inject.gold

import com.renreren.mahaepay_aeps.ui.gold.register.addBank.GoldRegisterAddBankViewModel

class BankNameChangeHandler(
    private val viewModel: GoldRegisterAddBankViewModel
) : (String) -> Unit {
    override fun invoke(name: String) {
        // Text equal to the selected bank's name is skipped; with no bank selected, every change
        // updates the query.
        if (name != viewModel.bankResult.value?.bankName) {
            viewModel.updateBankQuery(name)
        }
    }
}
