package app.balance.ui

import app.domain.home.HomeItem
import kotlin.jvm.internal.Lambda

class ItemClickAction(
    val viewModel: (HomeEvent) -> Unit,
    val item: HomeItem.Grid.Section.Tile
) : Lambda<Unit>(0), () -> Unit {
    /**
     * Each invocation sends a HomeClick event carrying the captured tile.
     */
    override fun invoke() {
        viewModel(HomeEvent.HomeClick(item))
    }
}
