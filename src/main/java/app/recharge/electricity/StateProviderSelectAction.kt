/*
 * On each invocation, starts LoadProvidersCoroutine for the view model in that view model's own
 * scope, without waiting for it.
 */
package app.recharge.electricity

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.recharge.electricity.StateProviderViewModel
import kotlinx.coroutines.launch

internal class StateProviderSelectAction(
    private val viewModel: StateProviderViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch { app.recharge.electricity.LoadProvidersCoroutine(viewModel)() }
    }
}
