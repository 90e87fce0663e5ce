package app.balance.transfer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renreren.model.RetailerTransactionItem

/**
 * Confirming the success message both hides the dialog and refreshes pagingItems.
 */
@Composable
fun MessageDialogContent(
   message: MutableState<String>,
   showDialog: MutableState<Boolean>,
   pagingItems: androidx.paging.compose.LazyPagingItems<RetailerTransactionItem>
) {
   val onConfirm = ConfirmDismissAction(showDialog, pagingItems)
   SuccessMessage(message.value) { onConfirm(Unit) }
}
