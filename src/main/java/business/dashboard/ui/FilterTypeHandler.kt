/*
 * Callback that launches loadTransactions with the given type in viewModelScope, so the load is
 * cancelled when the ViewModel is cleared.
 */
package business.dashboard.ui

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.business.dashboard.BusinessDashboardViewModel
import kotlinx.coroutines.launch

class FilterTypeHandler(private val viewModel: BusinessDashboardViewModel) : (String) -> Unit {
    override fun invoke(type: String) {
        viewModel.viewModelScope.launch {
            viewModel.loadTransactions(type)
        }
    }
}
