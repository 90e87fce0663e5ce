/*
 * Composable that forwards an item and its two click callbacks unchanged to TransactionItemRow.
 */
package app.balance.transfer

import androidx.compose.runtime.Composable
import com.renreren.model.RetailerTransactionItem

@Composable
fun TransactionItemContent(
   item: RetailerTransactionItem,
   onItemClick: (RetailerTransactionItem) -> Unit,
   onOrderIdClick: (RetailerTransactionItem) -> Unit
) {
   TransactionItemRow(item, onItemClick, onOrderIdClick)
}
