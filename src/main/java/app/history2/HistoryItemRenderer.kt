/*
 * Item content for the paged order list. For one PurchasedOrderHistory, which may be null, it
 * renders OrderHistoryItem with the stored click callback and an error callback that copies text
 * to the clipboard.
 */
package app.history2

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.quaritec.QuaritecHomeEvent
import com.renreren.model.PurchasedOrderHistory

class HistoryItemRenderer(
    onItemClick: (QuaritecHomeEvent) -> Unit,
    changed: Int,
    context: Context
) : Function5<LazyItemScope, Int, PurchasedOrderHistory?, Composer, Int, Unit> {
    val onItemClick = onItemClick
    val changed = changed
    val context = context

    /**
     * The item is skipped only when the flags masked with 0x281 equal 0x80 and the composer is
     * skipping. For example, 0x80 and 0x82 both mask to 0x80, while 0x81 stays 0x81 and
     * recomposes.
     */
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        purchasedOrderHistory: PurchasedOrderHistory?,
        composer: Composer,
        flags: Int
    ) {
        // Skip when the inputs did not change since the last composition
        if (flags and 0x281 == 0x80 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only the 0x70 bits of the stored changed value are kept and 0x8 is added, so changed
            // 0x35 gives 0x38. A new ShowMessageAction is built on each composition.
            OrderHistoryItem(
                item = purchasedOrderHistory,
                onItemClick = onItemClick,
                onViewError = ShowMessageAction(context),
                composer,
                changed and 0x70 or 0x8
            )
        }
    }
}
