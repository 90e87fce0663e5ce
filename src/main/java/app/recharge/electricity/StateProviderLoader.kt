/*
 * Starts loading states in the StateProviderViewModel's viewModelScope, so the load is cancelled
 * if that view model is cleared.
 */
package app.recharge.electricity

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.recharge.electricity.StateProviderViewModel
import kotlinx.coroutines.launch

internal class StateProviderLoader(
    private val viewModel: StateProviderViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch { LoadStatesCoroutine(viewModel)() }
    }
}
