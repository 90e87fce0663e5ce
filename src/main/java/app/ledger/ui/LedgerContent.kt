/*
 * Builds the ledger list contents: an optional operator heading, a sticky column header, and then
 * either a placeholder item or the paged history rows. Each section is wrapped with
 * composableLambdaInstance under its own fixed key. Which rows appear depends on the paging item
 * count and the refresh load state.
 */
package app.ledger.ui

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items
import com.renreren.mahaepay_aeps.ui.ledger.CreditLedgerViewModel
import com.renreren.model.HistoryData
import com.renreren.shared.result.UiModel

@OptIn(ExperimentalFoundationApi::class)
internal class LedgerContent(
    private val dropdownState: UiModel<String>,
    private val viewModel: CreditLedgerViewModel,
    private val lazyPagingItems: LazyPagingItems<HistoryData>,
    private val context: Context
) : Function1<LazyListScope, Unit> {
    override  fun invoke(lazylistscope: LazyListScope) {
        val data = dropdownState.data
        if (data != null) {
            // The operator heading appears only once the dropdown state holds data.
            lazylistscope.stickyHeader(
                content = composableLambdaInstance(
                    -1898913237,
                    true,
                    OperatorStickyHeading(data)
                ) as @Composable LazyItemScope.() -> Unit
            )
        }
        // The header shows while the view model reports a non-empty loading state or once any rows
        // exist, so an empty list that has finished loading gets no header.
        if (viewModel.loadingState.value.isNotEmpty() || lazyPagingItems.itemCount > 0) {
            lazylistscope.stickyHeader(
                content = composableLambdaInstance(
                    -168967988,
                    true,
                    LedgerHeader(viewModel)
                ) as @Composable LazyItemScope.() -> Unit
            )
        }
        // Placeholder only when there are no items and the list is not refreshing
        if (lazyPagingItems.itemCount < 1 && lazyPagingItems.loadState.refresh != LoadState.Loading) {

            lazylistscope.item(content = LedgerScreens.itemLambda)

        } else {
            // Reached when items exist or a refresh is in progress, so an empty list that is
            // refreshing shows no placeholder.
            lazylistscope.items(
                lazyPagingItems,
                itemContent = composableLambdaInstance(
                    -1836495710,
                    true,
                    HistoryItemRenderer(context)
                ) as @Composable LazyItemScope.(HistoryData?) -> Unit
            )
        }
    }
}
