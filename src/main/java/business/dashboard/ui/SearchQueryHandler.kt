/*
 * Callback that launches loadEarnings with the query in viewModelScope on Dispatchers.IO. Each
 * call starts its own coroutine, so rapid calls may overlap.
 */
package business.dashboard.ui

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.business.dashboard.BusinessDashboardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchQueryHandler(private val viewModel: BusinessDashboardViewModel) : (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadEarnings(query)
        }
    }
}
