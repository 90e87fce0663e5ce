package app.credit.request

import androidx.compose.foundation.lazy.LazyListScope
import com.renreren.model.CreditRequestListItem
import androidx.paging.compose.LazyPagingItems as c_2

fun LazyListScope.PagedItemsBuilder(
    pagingItems: c_2<CreditRequestListItem>
) {

    items(pagingItems.itemCount) {

    }

}
