/*
 * Fills the paged history list in order: an optional sticky header, an empty entry during a
 * refresh, one card per loaded transaction, and a trailing entry while more pages load.
 */
package app.history

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemsIndexed
import app.transaction.UiTransactionData
import com.renreren.mahaepay_aeps.ui.history.TransactionHistoryViewModel

internal class TransactionListContent(
	private val viewModel: TransactionHistoryViewModel,
	private val pagingItems: LazyPagingItems<UiTransactionData>,
	private val onEvent: (HistoryEvent) -> Unit,
	private val changedFlags: Int,
	private val context: Context
) : (LazyListScope) -> Unit {
	@OptIn(ExperimentalFoundationApi::class)
	override fun invoke(scope: LazyListScope) {
		// The header appears when a filter is set or at least one row exists, so an empty,
		// unfiltered list shows no header.
		if (viewModel.filterState.value.isNotEmpty() || pagingItems.itemCount > 0) {
			scope.stickyHeader(content = StickyHeaderRenderer(viewModel = viewModel))
		}
		
		if (pagingItems.loadState.refresh == LoadState.Loading) {
			scope.item(content = TransactionHistoryComposables.spacerItemLambda)
		}
		
		// Rows not yet loaded arrive as null and are skipped. Each card gets a handler that copies
		// text to the clipboard.
		scope.itemsIndexed(pagingItems) { _, item ->
			if (item != null) showTransactionCard(item, onEvent, ContextStringHandler(context))
		}
		
		if (pagingItems.loadState.append == LoadState.Loading) {
			scope.item(content = TransactionHistoryComposables.spacerItemAltLambda)
		}
	}
}
