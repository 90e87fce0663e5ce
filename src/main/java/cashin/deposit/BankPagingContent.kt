/*
 * Fills a lazy list with one row per bank in the paged results, with every row drawn by one
 * BankItemContent built per invocation.
 */
package cashin.deposit

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import app.ui.FormField
import com.renreren.model.Bank

/**
 * Renders the lazy column content of bank search results.
 */
class BankPagingContent(
    private val items: LazyPagingItems<Bank>,
    private val onSelect: (Any?) -> Unit,
    private val searchController: FormField
) : Function1<LazyListScope, Unit> {
    override fun invoke(receiver: LazyListScope) {
        val itemContent = BankItemContent(onSelect, searchController)
        // Null entries, such as placeholders not yet loaded, are drawn as spinners rather than
        // labels.
        receiver.items(items.itemCount) { index -> with(itemContent) { invoke(items[index]) } }
    }
}
