/*
 * Copies each typed code into the view model's ifscCode state unchanged, without trimming or
 * validation.
 */
package app.beneficiary

import com.renreren.mahaepay_aeps.ui.dmt.beneficiary.AddBeneficiaryViewModel

class SetIfscAction(
    private val viewModel: AddBeneficiaryViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.ifscCode.value = value
    }
}
