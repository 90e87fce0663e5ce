package app.recharge.electricity

import androidx.compose.foundation.lazy.LazyListScope
import com.renreren.model.recharge.StateInfo
import kotlin.jvm.internal.Lambda

/**
 * Content of the lazy list in the state sheet.
 *
 * Registers one lazy list item per state through LazyListScope.items(count, key, contentType, itemContent).
 */
class StateListContent(private val stateList: List<StateInfo>, private val onItemClick: (StateInfo) -> Unit, private val selectedIndex: Int) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {

    /** Registers the individual items in the lazy list */
    override operator fun invoke(lazyListScope: LazyListScope) {
        val count = stateList.size
        // A null key makes the lazy list key items by position, so item state follows the index
        // rather than the StateInfo.
        val key: ((Int) -> Any)? = null
        val contentType: (Int) -> Any? = IndexedItemAction(NoOpMapper, stateList)
        val itemContent = ListItemContent(stateList, onItemClick, selectedIndex)
        // count equals stateList.size, so every index given to contentType and itemContent is
        // valid; an empty list registers no items.
        lazyListScope.items(count, key, contentType) { index ->
            itemContent(this, index)
        }
    }
}
