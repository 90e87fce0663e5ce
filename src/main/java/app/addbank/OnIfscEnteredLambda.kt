/*
 * Launches the branch lookup for the entered IFSC in viewModelScope, so invoke returns at once and
 * the lookup is tied to the view model's lifetime.
 */
package app.addbank

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.cash.addBank.CWLAddBankViewModel
import kotlinx.coroutines.launch

class OnIfscEnteredLambda(
    val viewModel: CWLAddBankViewModel,
) : (String) -> Unit {
    override fun invoke(ifsc: String) {
        viewModel.viewModelScope.launch { GetBranchByIfscCoroutine(viewModel, ifsc) }
    }
}
