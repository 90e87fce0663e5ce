/*
 * Records a chosen bank in the view model, together with its master id, and then sends a
 * BankSelected event through the view model's events.
 */
package app.beneficiary

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.dmt.beneficiary.AddBeneficiaryViewModel
import com.renreren.model.Bank
import app.interceptor.BankBranchAction
import app.interceptor.StringUtils.sendEvent
import kotlinx.coroutines.launch

class SelectBankAction(
    private val viewModel: AddBeneficiaryViewModel
) : (Bank) -> Unit {
    override fun invoke(value: Bank) {
        viewModel.selectedBank.value = value
        // A bank whose maBankMasterId is null stores 0, so the id state never holds null.
        viewModel.bankMasterId.value = value.maBankMasterId ?: 0
        viewModel.viewModelScope.launch {
            BranchListCoroutine(viewModel, "")
        }
        sendEvent(viewModel.events, BankBranchAction.BankSelected(value))
    }
}
