package app.credit.request

import com.renreren.model.CreditRequestListItem
import androidx.paging.compose.LazyPagingItems as c_2

class RefreshItemsAction(
    val pagingItems: c_2<CreditRequestListItem>
): Function0<Unit> {

    /**
     * Wraps pagingItems.f() as a no-argument callback; holds no other state.
     */
    override fun invoke() {
        pagingItems.refresh()
    }

}
