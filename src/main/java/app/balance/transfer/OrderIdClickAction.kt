/*
 * Forwards the bound item's orderID to onOrderIdSelected and ignores the String it is called with.
 */
package app.balance.transfer

import com.renreren.model.RetailerTransactionItem

class OrderIdClickAction(
   private val onOrderIdSelected: (String) -> Unit,
   private val item: RetailerTransactionItem
) : (String) -> Unit {
   override fun invoke(value: String) {
      onOrderIdSelected(item.orderID)
   }
}
