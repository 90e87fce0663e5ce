package app.balance.transfer

import androidx.compose.runtime.MutableState
import com.renreren.model.RetailerTransactionItem

class ConfirmDismissAction(
   private val showDialog: MutableState<Boolean>,
   private val pagingItems: androidx.paging.compose.LazyPagingItems<RetailerTransactionItem>
) : (Unit) -> Unit {
   /**
    * Hides the dialog first, then refreshes the paging items.
    */
   override fun invoke(value: Unit) {
      showDialog.value = false
      pagingItems.refresh()
   }
}
