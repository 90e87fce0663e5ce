/*
 * Renders bill additional details via TransactionList only when the receipt, its list and at least
 * one entry exist; otherwise nothing.
 */
package receipt

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.renreren.model.Receipt
import com.renreren.shared.result.UiModel

@Composable
internal fun ReceiptBillDetailsContent(uiState: State<UiModel<Receipt>>) {
    uiState.value.data?.receiptBillAdditionalDetails?.takeIf { it.isNotEmpty() }
        ?.let { TransactionList(it) }
}
