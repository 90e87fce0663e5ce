/*
 * Draws one row of the paged history list. Null entries, which paging yields for items not yet
 * loaded, draw nothing. A row click goes to RetailerItemClickHandler, and an order-id click shows
 * that order id in a toast.
 */
package app.balance.transfer

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.renreren.mahaepay_aeps.ui.balance.history.BalanceTransferHistoryViewModel
import com.renreren.model.RetailerTransactionItem

@Composable
fun LazyItemScope.HistoryItemsContent(
    viewModel: BalanceTransferHistoryViewModel,
    context: Context,
    item: RetailerTransactionItem?
) {
    if (item != null) {
        TransactionItemRow(
            item = item,
            onItemClick = RetailerItemClickHandler(viewModel, item),
            onOrderIdClick = { ToastShower(context)(it.orderID) }
        )
    }
}
