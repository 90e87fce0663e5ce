/*
 * Records a picked bank, refreshes the branch filter for it inside a coroutine, and offers an
 * OnBank action on the view model's event channel.
 */
package app.inject.gold

import androidx.lifecycle.viewModelScope
import app.interceptor.BankBranchAction
import app.interceptor.StringUtils
import com.renreren.mahaepay_aeps.ui.gold.register.addBank.GoldRegisterAddBankViewModel
import com.renreren.model.Bank
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class BankSelectedHandler(
    private val viewModel: GoldRegisterAddBankViewModel
) : (Bank) -> Unit {

    override fun invoke(bank: Bank) {
        viewModel.bankResult.value = bank
        // updateBranchFilter runs only after the preference read inside this coroutine, so it may
        // finish after OnBank has been offered.
        viewModel.viewModelScope.launch {
            // Falls back to 0 when no bank is selected or the bank has no master id.
            val bankId = viewModel.bankResult.value?.maBankMasterId ?: 0
            val masterId = viewModel.preferenceStorage.lastSelectedIdFlow().first()
            viewModel.updateBranchFilter("", bankId, masterId)
        }

        StringUtils.offerSafely(viewModel.eventChannel, BankBranchAction.OnBank(bank))
    }
}
