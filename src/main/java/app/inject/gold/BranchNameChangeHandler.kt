/*
 * Updates the branch filter as the user types, using the selected bank's id and the stored user
 * id.
 */
package app.inject.gold

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.gold.register.addBank.GoldRegisterAddBankViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class BranchNameChangeHandler(
    private val viewModel: GoldRegisterAddBankViewModel
) : (String) -> Unit {
    override fun invoke(name: String) {
        // Text matching the selected branch's name is ignored; with no branch selected, every
        // change goes through.
        if (name != viewModel.branchResult.value?.branch) {
            viewModel.viewModelScope.launch {
                // Falls back to 0 when no bank is selected or the bank has no master id.
                val bankId = viewModel.bankResult.value?.maBankMasterId ?: 0
                val userId = viewModel.preferenceStorage.userId.first()
                viewModel.updateBranchFilter(name, bankId, userId)
            }
        }
    }
}
