/*
 * Wraps a list of home items as a composable taking a lazy item scope and an index. It renders the
 * indexed item as a ContentCard that sends its events to itemContent.
 */
package app.balance.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.domain.home.HomeItem

class ItemContentRenderer(
    private val items: List<HomeItem>,
    private val itemContent: (HomeEvent) -> Unit,
    @Suppress("unused") private val contentFlags: Int,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(interval: LazyItemScope, index: Int) {
        ContentCard(item = items[index], listener = itemContent)
    }
}
