package app.callbacks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Callback wrapper: Sticky header content with search bar
 * Extracted from LazyColumn stickyHeader block
 */
class StickyHeaderContent(
    private val onQueryChange: (String) -> Unit,
    private val flags: Int
) {
    @Composable
    operator fun invoke(stickyHeader: LazyItemScope) {
        // Renders the search bar as the list's sticky header, passing it only the query callback.
        showSearchBar(onQueryChange = onQueryChange)
    }
}
