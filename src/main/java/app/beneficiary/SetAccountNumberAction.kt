/*
 * Copies each typed account number into the view model's accountNumber state unchanged, with no
 * trimming or checks.
 */
package app.beneficiary

import com.renreren.mahaepay_aeps.ui.dmt.beneficiary.AddBeneficiaryViewModel

class SetAccountNumberAction(
    private val viewModel: AddBeneficiaryViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.accountNumber.value = value
    }
}
