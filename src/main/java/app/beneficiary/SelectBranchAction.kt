/*
 * Stores the chosen branch in the view model, then sends a BranchSelected event with that branch
 * through the view model's events.
 */
package app.beneficiary

import com.renreren.mahaepay_aeps.ui.dmt.beneficiary.AddBeneficiaryViewModel
import com.renreren.model.Branch
import app.interceptor.BankBranchAction
import app.interceptor.StringUtils.sendEvent

class SelectBranchAction(
    private val viewModel: AddBeneficiaryViewModel
) : (Branch) -> Unit {
    override fun invoke(value: Branch) {
        viewModel.selectedBranch.value = value
        sendEvent(viewModel.events, BankBranchAction.BranchSelected(value))
    }
}
