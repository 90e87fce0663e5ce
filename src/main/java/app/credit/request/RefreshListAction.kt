package app.credit.request

import com.renreren.model.CreditRequestListItem
import androidx.paging.compose.LazyPagingItems as c_2

internal class RefreshListAction(
    private val it: c_2<CreditRequestListItem>
) : () -> Unit {
    /**
     * Forwards each call to f() on the held c_2 instance.
     */
    override fun invoke() {
        it.refresh()
    }
}
