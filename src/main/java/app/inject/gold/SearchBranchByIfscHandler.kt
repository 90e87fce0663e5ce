/*
 * Starts a branch lookup by IFSC code in the view model's scope; the handler does not wait for the
 * lookup to finish.
 */
package app.inject.gold

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.gold.register.addBank.GoldRegisterAddBankViewModel
import kotlinx.coroutines.launch

class SearchBranchByIfscHandler(
    private val viewModel: GoldRegisterAddBankViewModel
) : (String) -> Unit {
    override fun invoke(ifsc: String) {
        viewModel.viewModelScope.launch {
            viewModel.getBranchByIfscCode(ifsc)
        }
    }
}
