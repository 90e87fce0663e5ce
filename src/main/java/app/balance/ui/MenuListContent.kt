/*
 * LazyListScope block that emits one MenuItemsContent row for each entry in items. Only the list's
 * length counts, so three entries give three rows of three tiles each.
 */
package app.balance.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Brush

private class MenuListContent(
    private val items: List<Int>,
    private val navigation: Brush
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.items(items.size) {
            MenuItemsContent(navigation)
        }
    }

}
