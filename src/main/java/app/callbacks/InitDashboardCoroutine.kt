/*
 * Refreshes the dashboard through the view model and then starts the balance load only when
 * isLoading reports false.
 */
package app.callbacks

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.khata.KhataDashboardViewModel
import kotlinx.coroutines.launch

/**
 * Callback wrapper: Coroutine for Init dashboard
 * Extracted from KhataDashboardViewModel init
 */
class InitDashboardCoroutine(
    private val viewModel: KhataDashboardViewModel
) {
    suspend fun run() {
        viewModel.refreshDashboard()
        // The balance work runs in a separate viewModelScope coroutine, so run() returns without
        // waiting for it; any isLoading value other than false skips it.
        if (viewModel.isLoading.value == false) {
            viewModel.viewModelScope.launch {
                BalanceLoader(viewModel)
            }
        }
    }
}
