/*
 * Adds the history list's sticky header and paged rows to a lazy list. Both are emitted only when
 * transferList already holds entries or the paging items count is above zero. Otherwise nothing is
 * added, so an empty result shows no header either.
 */
package app.balance.transfer

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items
import com.renreren.mahaepay_aeps.ui.balance.history.BalanceTransferHistoryViewModel
import com.renreren.model.RetailerTransactionItem

@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.historyPagingContent(
    viewModel: BalanceTransferHistoryViewModel,
    pagingItems: LazyPagingItems<RetailerTransactionItem>,
    context: Context
) {
    if (viewModel.transferList.value.isNotEmpty() || pagingItems.itemCount > 0) {
        stickyHeader {
            stickyHeaderContent(viewModel)
        }
        items(pagingItems) { item ->
            HistoryItemsContent(
                viewModel = viewModel,
                context = context,
                item = item
            )
        }
    }
}
