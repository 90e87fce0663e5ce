/*
 * Forwards typed bank-name text to the view model as a bank query, but skips text equal to the
 * selected bank's name.
 */
package app.beneficiary

import com.renreren.mahaepay_aeps.ui.dmt.beneficiary.AddBeneficiaryViewModel

class BankNameChangedAction(
    private val viewModel: AddBeneficiaryViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        // With no bank selected the right side is null, so every value, even empty text, is sent.
        if (value != viewModel.selectedBank.value?.bankName) {
            viewModel.updateBankQuery(value)
        }
    }
}
