/*
 * Recomposes GridItem for the captured tile and onEvent, passing flags with the low bit set; for
 * example, 4 becomes 5.
 */
package app.balance.ui

import androidx.compose.runtime.Composer
import app.domain.home.HomeItem
import kotlin.jvm.internal.Lambda

class GridItemWrapper(
    val item: HomeItem.Grid.Section.Tile,
    val onEvent: (HomeEvent) -> Unit,
    val flags: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        GridItem(
            item,
            onEvent,
            p1,
            flags or 1
        )
    }
}
