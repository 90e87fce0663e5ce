/*
 * Fills a lazy list scope with the passbook: an optional header item followed by one row per paged
 * PassbookDetails. Instances are used as LazyListScope blocks, and invoke reads the current state
 * each time the list content is built. The download and order callbacks, tab index and context
 * pass straight through to every row.
 */
package app.gold.passbook2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items
import com.renreren.mahaepay_aeps.ui.gold.passBook.GoldPassBookViewModel
import com.renreren.mahaepay_aeps.ui.model.gold.OrderDetailsPayload
import com.renreren.model.PassbookDetails

/**
 * List Content Composable
 *
 * Displays the passbook list with:
 * - Header when data is available
 * - Paginated transaction list
 */
internal class PassbookListContent(
    private val viewModel: GoldPassBookViewModel,
    private val pagingItems: LazyPagingItems<PassbookDetails>,
    private val host: androidx.appcompat.app.AppCompatActivity,
    private val onDownloadRequest: (Pair<String, String>) -> Unit,
    private val onOrderClick: (OrderDetailsPayload) -> Unit,
    private val tabIndex: Int,
    private val context: Context
) : Function1<LazyListScope, Unit> {

    /**
     * The header needs either a non-empty uiState value or at least one loaded paging item. For
     * example, an empty uiState with itemCount 3 still shows it. With both empty, only the items
     * call runs, and it adds no rows.
     */
    override fun invoke(scope: LazyListScope) {
        // Header - only shown when data is available
        if (viewModel.uiState.value.isNotEmpty() || pagingItems.itemCount > 0) {

            // With a null key and contentType, Compose uses its default position-based key. This
            // is a plain item, not a stickyHeader, so it scrolls away with the list.
            scope.item(
                key = null,
                contentType = null,
                content = PassBookStickyHeader(
                    viewModel = viewModel,
                    host = host
                )
            )
        }

        // Paginated transaction list
        scope.items(
            items = pagingItems,
            itemContent = PassBookDetailsItem(
                onDownloadRequest = onDownloadRequest,
                onOrderClick = onOrderClick,
                tabIndex = tabIndex,
                context = context
            )
        )
    }
}
