/*
 * Renders one credit request row as a card, plus a dialog holding the approval form while a
 * remembered flag is true. Expanding the card sets the flag, selecting the card rejects the
 * request, and dismissing or confirming the dialog clears the flag.
 */
package app.credit.request

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui.NumberInputField
import com.renreren.mahaepay_aeps.ui.request.credit.RequestCreditViewModel
import com.renreren.model.CreditRequestListItem

@Composable
fun LazyItemScope.RequestItemsContent(
    item: CreditRequestListItem?,
    viewModel: RequestCreditViewModel,
    formState: NumberInputField
) {

    // Remembered per row, so each row's dialog opens and closes on its own.
    val taxInvoiceState = remember {
        mutableStateOf(false)
    }

    CreditRequestItemCard(
        item = item,
        itemExpand = { taxInvoiceState.value = true },
        itemSelect = ItemSelectLambda(viewModel = viewModel),
        true
    )

    if (taxInvoiceState.value) {
        DialogSurface(
            onDismissRequest = remember(taxInvoiceState) {
                HideAmountDialogAction(
                    visibleState = taxInvoiceState
                )
            }
        ) {
            ApprovalSheetContent(
                formState = formState,
                item = item,
                viewModel = viewModel,
                amountState = taxInvoiceState
            )
        }
    }

}
