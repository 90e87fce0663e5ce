package app.ui

import androidx.paging.compose.LazyPagingItems as PagingItems

/**
 * Refresh the state and notify passed listener.
 */
internal class ResetAndNotifyAction(private val state : PagingItems<Any>, private val onDone : () -> Unit) : () -> Unit{

    override fun invoke() {
        // onDone runs only after refresh() has returned.
        state.refresh()
        onDone()
    }
}
