/*
 * Copies each typed name into the view model's beneficiaryName state unchanged, with no trimming
 * or checks.
 */
package app.beneficiary

import com.renreren.mahaepay_aeps.ui.dmt.beneficiary.AddBeneficiaryViewModel

class SetBeneficiaryNameAction(
    private val viewModel: AddBeneficiaryViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.beneficiaryName.value = value
    }
}
