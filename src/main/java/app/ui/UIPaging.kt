package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

/**
 * A paged list: the items the content adds, a spinner while the first page or the next page
 * loads (showLoading), the error of a failed load with a retry, and emptyContent when the
 * finished list holds nothing.
 */
@Composable
fun <T : Any> UIPaging(
    modifier: Modifier = Modifier,
    lazyPagingItems: LazyPagingItems<T>? = null,
    pagingItems: LazyPagingItems<T>? = lazyPagingItems,
    listState: LazyListState = rememberLazyListState(),
    showLoading: Boolean = true,
    emptyContent: (@Composable () -> Unit)? = null,
    content: LazyListScope.() -> Unit
) {
    val items = pagingItems ?: lazyPagingItems ?: return
    val refresh = items.loadState.refresh
    if (refresh is LoadState.NotLoading && items.itemCount == 0 && emptyContent != null) {
        emptyContent()
        return
    }
    Box(modifier = modifier.fillMaxSize()) {
        LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
            content()
            val append = items.loadState.append
            if (showLoading && append is LoadState.Loading) {
                item { PagingProgress() }
            }
            if (append is LoadState.Error) {
                item { PagingError(append.error.message) { items.retry() } }
            }
        }
        if (showLoading && refresh is LoadState.Loading && items.itemCount == 0) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
        if (refresh is LoadState.Error && items.itemCount == 0) {
            Box(modifier = Modifier.align(Alignment.Center)) {
                PagingError(refresh.error.message) { items.retry() }
            }
        }
    }
}

/** One list item per paged element (null while a placeholder is not loaded yet). */
fun <T : Any> LazyListScope.items(
    items: LazyPagingItems<T>,
    itemContent: @Composable LazyItemScope.(T?) -> Unit
) {
    items(count = items.itemCount) { index -> itemContent(items[index]) }
}

@Composable
private fun PagingProgress() {
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

@Composable
private fun PagingError(message: String?, onRetry: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        TextButton(onClick = onRetry) {
            Text(text = (message ?: "Something went wrong") + " - Retry")
        }
    }
}
