/*
 * When a dropdown item is chosen, writes the bank-details field's hint into the view model's
 * relationship state.
 */
package app.beneficiary

import com.renreren.mahaepay_aeps.ui.dmt.beneficiary.AddBeneficiaryViewModel
import com.renreren.mahaepay_aeps.ui.model.cms.UIDropDown
import app.ui.ValidatedInput as InputField

class SelectDropDownAction(
    private val viewModel: AddBeneficiaryViewModel,
    private val bankDetails: InputField
) : (UIDropDown) -> Unit {
    override fun invoke(value: UIDropDown) {
        // A null hint is stored as an empty string.
        viewModel.relationship.value = bankDetails.hint.orEmpty()
    }
}
