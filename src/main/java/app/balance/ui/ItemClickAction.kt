package app.balance.ui

import app.domain.home.HomeItem
import kotlin.jvm.internal.Lambda

class ItemClickAction(
    val viewModel: (HomeEvent) -> Unit,
    val item: HomeItem.HomeItemGroup.HomeItems.HomeData
) : Lambda<Unit>(0), () -> Unit {
    /**
     * Each invocation sends a HomeOnClick event carrying the captured tile.
     */
    override fun invoke() {
        viewModel(HomeEvent.HomeOnClick(item))
    }
}
