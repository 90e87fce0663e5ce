/*
 * Draws the card for the transfer at a given index and wires its refund button to a
 * RefundItemClickHandler bound to the same view model. The index must be within transfersList.
 */
package app.dmt.refund

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.renreren.mahaepay_aeps.ui.dmt.refund.DmtRefundListViewModel
import com.renreren.model.TransfersData

class RefundListItemContent(private val transfersList: List<TransfersData>, private val viewModel: DmtRefundListViewModel) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        TransferDetailCard(
            resTransfer = transfersList[index],
            onRefundClick = RefundItemClickHandler(viewModel)
        )
    }
}
