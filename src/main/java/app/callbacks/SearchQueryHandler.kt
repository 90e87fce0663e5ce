/*
 * Routes a search query either to a customer-wise list load or back to the summary, depending on
 * its length.
 */
package app.callbacks

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.khata.KhataDashboardViewModel
import kotlinx.coroutines.launch

/**
 * Callback wrapper: Search query changed
 * Extracted from KhataDashboardViewModel
 */
class SearchQueryHandler(
    private val viewModel: KhataDashboardViewModel
) : (String) -> Unit {
    override fun invoke(query: String) {
        // Three characters is the cut-off: "ab" calls loadSummary, "abc" constructs
        // CustomerWiseListLoader inside a viewModelScope coroutine, and an empty query also falls
        // back to the summary.
        if (query.length >= 3) {
            viewModel.viewModelScope.launch {
                CustomerWiseListLoader(viewModel, query)
            }
        } else {
            viewModel.loadSummary()
        }
    }
}
