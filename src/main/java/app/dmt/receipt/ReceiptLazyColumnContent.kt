/*
 * Fills a lazy list with the receipt: one header item for the loaded transfer details, then one
 * item per entry in transfersData, drawn by TransferItemsContent.
 */
package app.dmt.receipt

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import com.renreren.mahaepay_aeps.ui.dmt.receipt.DmtReceiptViewModel
import com.renreren.model.TransferDetails
import androidx.compose.runtime.MutableState as u0_2

class ReceiptLazyColumnContent(
    private val detailsState: u0_2<TransferDetails>,
    private val viewModel: DmtReceiptViewModel,
    private val context: Context,
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        // Nothing is emitted while the state holds null, so the list stays empty until details
        // arrive.
        val value = detailsState.value ?: return

        lazyListScope.item(
            content = ReceiptDetailsItemContent(value, viewModel, context),
        )

        val transfersData = value.transfersData
        val noOpAction = ReceiptNoOpAction

        // The key is null, so items are identified by position; IndexedItemMapper goes in the
        // contentType slot.
        lazyListScope.items(
            transfersData.size,
            null,
            IndexedItemMapper(noOpAction, transfersData),
            TransferItemsContent(transfersData, value),
        )
    }
}
