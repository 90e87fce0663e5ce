/*
 * Renders the list entry at a given index as a StateItem and passes the callback through as its
 * click handler.
 */
package app.store2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.renreren.model.StateCityListData

class StateCityItems2(private val items: List<Any?>, private val callback: (Any?) -> Unit) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        StateItem(
            state = items[index] as StateCityListData,
            onClick = callback
        )
    }
}
