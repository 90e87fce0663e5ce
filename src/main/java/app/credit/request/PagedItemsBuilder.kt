/*
 * Adds one row per paging item count with empty content, so no item is read.
 */
package app.credit.request

import androidx.compose.foundation.lazy.LazyListScope
import com.renreren.model.CreditRequestListItem
import androidx.paging.compose.LazyPagingItems

fun LazyListScope.PagedItemsBuilder(
    pagingItems: LazyPagingItems<CreditRequestListItem>
) {

    items(pagingItems.itemCount) {

    }

}
