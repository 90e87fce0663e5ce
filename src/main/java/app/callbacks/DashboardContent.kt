/*
 * Builds the customer dashboard by handing showCustomerContent the paged customers, the query
 * state and the current balance and ui model. It wires the content's callbacks to handler objects
 * that act on the view model, and events from the content go straight to onQueryChange as
 * onAction.
 */
package app.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import com.renreren.mahaepay_aeps.ui.khata.KhataDashboardViewModel
import com.renreren.model.Customer
import com.renreren.model.GetAccountWiseBalance
import com.renreren.shared.result.UiModel

/**
 * Callback wrapper: Main composable content for dashboard
 * Extracted from KhataDashboardScreen
 */
class DashboardContent(
    private val customers: LazyPagingItems<Customer>,
    private val query: State<String>,
    private val onQueryChange: (KhataDashboardEvent) -> Unit,
    private val flags: Int,
    private val balance: State<UiModel<GetAccountWiseBalance>>,
    private val uiModel: State<UiModel<Any>>,
    private val viewModel: KhataDashboardViewModel
) {
    @Composable
    operator fun invoke() {
        // balance and uiModel are read through .value here, during composition, so a change to
        // either State recomposes this block, and the handler objects are built anew on each such
        // pass.
        showCustomerContent(
            customers = customers,
            query = query,
            balance = balance.value,
            uiModel = uiModel.value,
            onAction = onQueryChange,
            onRetry = LaunchBalanceLoadAction(viewModel),
            onQueryChange = UuidSelectedHandler(viewModel),
            onSearchSubmit = SearchQueryHandler(viewModel)
        )
    }
}
