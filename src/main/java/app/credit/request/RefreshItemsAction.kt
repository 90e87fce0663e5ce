package app.credit.request

import com.renreren.model.CreditRequestListItem
import androidx.paging.compose.LazyPagingItems

class RefreshItemsAction(
    val pagingItems: LazyPagingItems<CreditRequestListItem>
): Function0<Unit> {

    /**
     * Wraps pagingItems.refresh() as a no-argument callback; holds no other state.
     */
    override fun invoke() {
        pagingItems.refresh()
    }

}
