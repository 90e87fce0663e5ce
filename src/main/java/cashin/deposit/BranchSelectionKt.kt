/*
 * Puts the paged branch list in a scrollable container under a top bar titled Branch, with no
 * loader shown. Searches and selections go straight to the caller's callbacks, and close goes
 * through ClearSearchAndCloseAction built from onClose and the search state.
 */
package cashin.deposit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.paging.compose.LazyPagingItems
import com.renreren.model.Branch
import common.ScrollableItemList
import common.SearchState

@Composable
fun BranchSelectionDialog(
    lazyPagingItemsBranch: LazyPagingItems<Branch>,
    onClose: () -> Unit,
    onSelect: (Any) -> Unit,
    onSearch: (String) -> Unit
) {
    ScrollableItemList {
        // remember keeps one SearchState across recompositions, so the close action and the
        // content share the same instance.
        val searchState = remember { SearchState(30, 0, true, 21) }
        TitleTopBar(
            title = "Branch",
            showLoader = false,
            onClose = ClearSearchAndCloseAction(onClose, searchState),
            content = {
                BranchScreenContent(lazyPagingItemsBranch, searchState, onSearch, onSelect)
            }
        )
    }
}
