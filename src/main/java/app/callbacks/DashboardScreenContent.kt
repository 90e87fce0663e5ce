/*
 * Re-runs showCustomerContent with arguments captured at construction, so the dashboard content
 * can be recomposed on its own. balance and uiModel are stored as plain values, so a new instance
 * is needed for them to change. query is kept as a State and passed on as one.
 */
package app.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import com.renreren.model.Customer
import com.renreren.model.GetAccountWiseBalance
import com.renreren.shared.result.UiModel

/**
 * Callback wrapper: Recomposition restart block
 * for showCustomerContent()
 */
class DashboardScreenContent(
    private val customers: LazyPagingItems<Customer>,
    private val query: State<String>,
    private val balance: UiModel<GetAccountWiseBalance>,
    private val uiModel: UiModel<Any>,
    private val onAction: (KhataDashboardEvent) -> Unit,
    private val onRetry: () -> Unit,
    private val onQueryChange: (String) -> Unit,
    private val onSearchSubmit: (String) -> Unit,
    private val flags: Int
) {
    @Composable
    operator fun invoke() {
        showCustomerContent(
            customers = customers,
            query = query,
            balance = balance,
            uiModel = uiModel,
            onAction = onAction,
            onRetry = onRetry,
            onQueryChange = onQueryChange,
            onSearchSubmit = onSearchSubmit
        )
    }
}
