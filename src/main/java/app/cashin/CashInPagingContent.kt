/*
 * Adds one lazy-list item for each position of the paged evalues and hands each row to
 * EvalueItemContent.
 */
package app.cashin

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import com.renreren.model.Evalue

class CashInPagingContent(
    private val evalueState: LazyPagingItems<Evalue>,
    private val onUrlClick: (String) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Every row added in this call shares one EvalueItemContent.
        val itemContent = EvalueItemContent(onUrlClick)
        // Reading evalueState[index] also reports the visible position to the pager, which can
        // start the next page load. A null entry is drawn as a spinner.
        scope.items(evalueState.itemCount) { index ->
            with(itemContent) { invoke(index, evalueState[index]) }
        }
    }
}
