/*
 * Lazy-list item content that shows the city at an index as a MenuLabel titled with its name;
 * selecting it runs a CitySelectAction built from the callback, that city and the FormField.
 */
package app.store2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.FormField
import app.ui.MenuLabel
import com.renreren.model.Cities

class CityItemsContent(
    private val cities: List<Cities>,
    private val itemContent: (Cities) -> Unit,
    private val lazyListState: FormField
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // index must be within cities, or the lookup throws.
        val item = cities[index]

        MenuLabel(title = item.name, onSelect = CitySelectAction(itemContent, item, lazyListState))
    }
}
