/*
 * Renders one entry of a state or city list as a menu label; tapping it reports the entry and then
 * clears the search field.
 */
package app.store2

import app.ui.FormField
import app.ui.MenuLabel
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.renreren.model.StateCityListData

internal class StateCityItems(
    private val items: List<Any?>,
    private val onItemClick: (StateCityListData) -> Unit,
    private val searchState: FormField,
) {
    @Composable
    public operator fun LazyItemScope.invoke(index: Int) {
        // The cast throws unless the entry at index is StateCityListData.
        val item = items[index] as StateCityListData
        MenuLabel(item.name, {
            onItemClick(item)
            searchState.setText("")
        })
    }
}
