/*
 * Fills a lazy list with one item per transfer. The list is read from transfersState each time the
 * builder runs, and every item is drawn through RefundListItemContent.
 */
package app.dmt.refund

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.renreren.mahaepay_aeps.ui.dmt.refund.DmtRefundListViewModel
import com.renreren.model.TransfersData

class RefundListBuilder(
    private val transfersState: State<List<TransfersData>>,
    private val viewModel: DmtRefundListViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val itemsList = transfersState.value
        // With a null key, items are keyed by position. Because NullKeyLambda returns null for
        // every element, every content type is also null.
        scope.items(
            count = itemsList.size,
            key = null,
            contentType = LazyItemKeyMapper(
                keyMapper = NullKeyLambda,
                transfersList = itemsList
            )
        ) { index ->
            with(RefundListItemContent(itemsList, viewModel)) {
                Content(index)
            }
        }
    }
}
