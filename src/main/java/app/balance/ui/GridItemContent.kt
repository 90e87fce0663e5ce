/*
 * Adapts a grid item callback to GridItem, drawing the tile p2 with onEvent and passing flags
 * masked with 0x70 and or-ed with 8. For example, 0x7F becomes 0x78.
 */
package app.balance.ui

import androidx.compose.runtime.Composer
import app.domain.home.HomeItem
import kotlin.jvm.internal.Lambda

class GridItemContent(
    val onEvent: (HomeEvent) -> Unit,
    val flags: Int
) : Lambda<Unit>(4), (androidx.compose.foundation.lazy.grid.LazyGridItemScope, HomeItem.Grid.Section.Tile, Composer, Int) -> Unit {
    override fun invoke(p1: androidx.compose.foundation.lazy.grid.LazyGridItemScope, p2: HomeItem.Grid.Section.Tile, p3: Composer, p4: Int) {
        GridItem(
            p2,
            onEvent,
            p3,
            flags and 0x70 or 8
        )
    }
}
