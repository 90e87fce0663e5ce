/*
 * Retry callback that asks the paged evalue items to retry their failed load.
 */
package app.cashin

import androidx.paging.compose.LazyPagingItems
import com.renreren.model.Evalue

class EvalueRetryHandler(
    private val evalueState: LazyPagingItems<Evalue>
) : () -> Unit {
    override fun invoke() {
        evalueState.retry()
    }
}
