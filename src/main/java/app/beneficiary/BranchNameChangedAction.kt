/*
 * Handles branch-name text changes by running a branch-list load for the typed text in the view
 * model's scope, unless the text matches the selected branch.
 */
package app.beneficiary

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.dmt.beneficiary.AddBeneficiaryViewModel
import kotlinx.coroutines.launch

class BranchNameChangedAction(
    private val viewModel: AddBeneficiaryViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        // With no branch selected, any text, including empty text, starts a load.
        if (value != viewModel.selectedBranch.value?.branch) {
            viewModel.viewModelScope.launch {
                BranchListCoroutine(viewModel, value)()
            }
        }
    }
}
