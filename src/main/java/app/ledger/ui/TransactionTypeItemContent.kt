/*
 * Renders one transaction type row per lazy-list index. It looks up the item in items and hands
 * it, together with the shared onItemClick callback, to TransactionTypeRow.
 */
package app.ledger.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.renreren.model.TransactionTypeData

private class TransactionTypeItemContent(
    private val items: List<TransactionTypeData>, private val onItemClick: (TransactionTypeData) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // The lazy-list index must be below items.size, or this throws.
        TransactionTypeRow(items[index], onItemClick)
    }
}
