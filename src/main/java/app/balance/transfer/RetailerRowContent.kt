package app.balance.transfer

import com.renreren.mahaepay_aeps.ui.balance.history.BalanceTransferHistoryViewModel
import androidx.compose.foundation.lazy.LazyItemScope as h_2
import androidx.compose.foundation.lazy.LazyListScope as i0_2
import androidx.compose.runtime.Composable

/**
 * Fills a lazy list with one row per entry of viewModel.transferList, and ItemTextRenderer draws
 * each row.
 */
class RetailerRowContent(
    private val viewModel: BalanceTransferHistoryViewModel
) : (i0_2) -> Unit {

    override fun invoke(lazyRow: i0_2) {
        // transferList.value is read once per invocation and cast to a list. An empty list adds no
        // items.
        val list = viewModel.transferList.value as List<Any?>

        if (list.isNotEmpty()) {
            // Rows are given a null key, and IndexedItemMapper with NullKeyFunction is the
            // per-index mapper, so every index maps to null.
            lazyRow.items(
                list.size,
                null,
                IndexedItemMapper(NullKeyFunction, list),
                androidx.compose.runtime.internal.composableLambdaInstance(-632812321, true, ItemTextRenderer(list)) as @Composable h_2.(Int) -> Unit
            )
        }
    }
}
