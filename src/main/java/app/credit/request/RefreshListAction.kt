package app.credit.request

import com.renreren.model.CreditRequestListItem
import androidx.paging.compose.LazyPagingItems

internal class RefreshListAction(
    private val pagingItems: LazyPagingItems<CreditRequestListItem>
) : () -> Unit {
    /**
     * Forwards each call to refresh() on the held LazyPagingItems instance.
     */
    override fun invoke() {
        pagingItems.refresh()
    }
}
