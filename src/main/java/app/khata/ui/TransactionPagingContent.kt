/*
 * Function object that adds the paged transactions to a lazy list scope. Each row is rendered by
 * TxnListItemsContent, which receives the click callback, the shared dialog flag and the view
 * model. Rows appear as the paging source loads them.
 */
package app.khata.ui

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items
import com.renreren.mahaepay_aeps.ui.khata.customer.profile.CustomerProfileViewModel
import com.renreren.model.Transactiondata

class TransactionPagingContent(
    private val pagingItems: LazyPagingItems<Transactiondata>,
    private val onItemClick: (Transactiondata) -> Unit,
    private val showDialog: MutableState<Boolean>,
    private val viewModel: CustomerProfileViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Here item is nullable, since paging gives null for rows not yet loaded, and it is handed
        // on as given.
        scope.items(pagingItems) { item ->
            TxnListItemsContent(
                item = item,
                onItemClick = onItemClick,
                showDialog = showDialog,
                viewModel = viewModel
            ) }
    }
}
