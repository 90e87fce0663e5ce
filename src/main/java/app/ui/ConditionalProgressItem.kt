/*
 * Renders a centred progress spinner as a lazy-list item while the paged list is loading. It shows
 * during either a refresh or an append of a page, and renders nothing otherwise. The LazyItemScope
 * argument is not used.
 */
package app.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

class ConditionalProgressItem(
    private val status: LazyPagingItems<Any>,
    private val boxScope: BoxScope
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Show the spinner while the list is refreshing or appending a page
        if (status.loadState.refresh == LoadState.Loading || status.loadState.append == LoadState.Loading) {
            ProgressSpinner(
                modifier = with(boxScope) {
                    Modifier.fillMaxWidth().wrapContentHeight().align(Alignment.Center)
                }
            )
        }
    }

}
