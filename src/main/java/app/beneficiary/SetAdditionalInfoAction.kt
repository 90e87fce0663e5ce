/*
 * Copies each typed value into the view model's additionalInfo state as is, without any trimming
 * or validation.
 */
package app.beneficiary

import com.renreren.mahaepay_aeps.ui.dmt.beneficiary.AddBeneficiaryViewModel

class SetAdditionalInfoAction(
    private val viewModel: AddBeneficiaryViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.additionalInfo.value = value
    }
}
