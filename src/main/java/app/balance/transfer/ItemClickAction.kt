/*
 * Binds one transaction item to a selection callback, producing a zero-argument click handler.
 */
package app.balance.transfer

import com.renreren.model.RetailerTransactionItem

class ItemClickAction(
   private val onItemSelected: (RetailerTransactionItem) -> Unit,
   private val item: RetailerTransactionItem
) : () -> Unit {
   override fun invoke() {
      onItemSelected(item)
   }
}
