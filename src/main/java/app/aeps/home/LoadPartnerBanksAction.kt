/*
 * A no-argument callback that runs BankListLoader(viewModel) in a new coroutine in viewModelScope
 * each time it is invoked.
 */
package app.aeps.home

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.aeps.AepsHomeViewModel
import kotlinx.coroutines.launch

private class LoadPartnerBanksAction(
    private val viewModel: AepsHomeViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            BankListLoader(viewModel)()
        }
    }
}
