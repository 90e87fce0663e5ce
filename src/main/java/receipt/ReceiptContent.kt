/*
 * Lays out a receipt as a vertical run of status, optional retry button, name and address, order
 * row and amount, separated by spacers and dividers. Content is an extension on LazyItemScope, so
 * it must be called inside a lazy list item. The constructor fixes the receipt, the offered action
 * and the two callbacks the rows report back through.
 */
package receipt

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import app.ui.Spacer as VerticalSpacer
import com.renreren.mahaepay_aeps.R
import com.renreren.model.Receipt
import com.renreren.shared.util.ReceiptAction

internal class ReceiptContent(
    private val receipt: Receipt,
    private val action: ReceiptAction,
    private val onActionSelected: (ReceiptAction) -> Unit,
    private val onOrderIdChanged: (String) -> Unit,
) {
    /**
     * Lazy composable that renders the receipt content.
     */
    @Composable
    fun LazyItemScope.Content() {
        VerticalSpacer()

        // The status is lowercased here and again for the retry button, so both get the same text.
        StatusLabel(receipt.transactionStatus.lowercase())
        // The retry button only appears when an action other than NONE is offered.
        if (action != ReceiptAction.NONE) {
            RetryButton(
                action = action,
                status =receipt.transactionStatus.lowercase(),
                onActionSelected = { onActionSelected(it) },
            )
        }

        VerticalSpacer()

        NameAddressSection(
            name = receipt.name,
            address = receipt.address,
        )

        VerticalSpacer()


        // A null aggregatorOrderId is shown as an empty string, and the callback reports that same
        // value.
        TransactionRow(
            orderId = receipt.aggregatorOrderId ?: "",
            timer = receipt.transactionTime,
            onOrderIdChanged = { onOrderIdChanged(receipt.aggregatorOrderId ?: "") },
        )

        VerticalSpacer()

        Divider()

        VerticalSpacer(dimensionResource(R.dimen.margin_medium))
        // A null amount is displayed as "0.0".
        RupeeAmount(
            amount = receipt.amount ?: "0.0",
        )

        VerticalSpacer(dimensionResource(R.dimen.margin_medium))

        Divider()

        VerticalSpacer()

    }
}
