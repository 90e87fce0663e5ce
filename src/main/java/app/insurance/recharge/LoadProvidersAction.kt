/*
 * When invoked, it starts loading the provider list in the view model's scope, so the load is tied
 * to the view model's lifetime rather than to the composition.
 */
package app.insurance.recharge

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.recharge.insurance.InsuranceRechargeViewModel
import kotlinx.coroutines.launch

class LoadProvidersAction(
    private val viewModel: InsuranceRechargeViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            ProviderListCoroutine(viewModel)
        }
    }
}
