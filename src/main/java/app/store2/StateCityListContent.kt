/*
 * Builds lazy-list content that shows one StateItem per loaded state, and every item gets the same
 * selection callback.
 */
package app.store2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import com.renreren.model.StateCityListData
import com.renreren.shared.result.UiModel

/**
 * The !! makes the block throw if stateList.data is null, so it must run only after the list has
 * data.
 */
private fun buildStateCityListContent(
    stateList: UiModel<List<StateCityListData>?>,
    onStateSelected: (StateCityListData) -> Unit
): LazyListScope.() -> Unit = {
    itemsIndexed(
        items = stateList.data!!,
        itemContent = { _, state ->
            StateItem(
                state = state,
                onStateSelected
            )
        }
    )
}
