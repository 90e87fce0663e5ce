package app.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems

/**
 * A lazy column over paged items: one row per position, drawn by itemContent(index). Reading
 * items[index] in itemContent tells the pager which position is in view. Callers pass the items
 * as items or lazyPagingItems.
 */
@Composable
fun <T : Any> PagingList(
    items: LazyPagingItems<T>? = null,
    lazyPagingItems: LazyPagingItems<T>? = null,
    modifier: Modifier = Modifier.fillMaxSize(),
    state: LazyListState = rememberLazyListState(),
    itemContent: @Composable (Int) -> Unit,
) {
    val pagingItems = items ?: lazyPagingItems
    LazyColumn(modifier = modifier, state = state) {
        items(count = pagingItems?.itemCount ?: 0) { index -> itemContent(index) }
    }
}
