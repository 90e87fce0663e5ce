/*
 * Lazy-list item content that renders CityItem for the city at the given index and passes the
 * click callback through unchanged.
 */
package app.store2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.renreren.model.Cities

class CityItemContent(
    private val cities: List<Cities>,
    private val onCityClick: (Cities) -> Unit,
    private val selectedIndex: Int
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // index must be within cities, or the lookup throws.
        val city = cities[index]
        CityItem(city, onCityClick)
    }
}
