/*
 * LazyList content block that emits one indexed entry per paged order. Each entry renders through
 * HistoryItemRenderer with the click callback, flags and context captured here.
 */
package app.history2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemsIndexed
import app.quaritec.QuaritecHomeEvent
import com.renreren.model.PurchasedOrderHistory

class HistoryPagingContent(
    items: LazyPagingItems<PurchasedOrderHistory>,
    onItemClick: (QuaritecHomeEvent) -> Unit,
    changedFlags: Int,
    context: Context
) : Function1<LazyListScope, Unit> {

    val items = items
    val onItemClick = onItemClick
    val changedFlags = changedFlags
    val context = context

    override fun invoke(scope: LazyListScope) {
        // A new renderer is built each time this content block runs, and it is wrapped as a
        // tracked composable lambda before being passed to itemsIndexed.
        scope.itemsIndexed(
            items,
            composableLambdaInstance(-1331423879, true, HistoryItemRenderer(onItemClick, changedFlags, context))
        )
    }
}
