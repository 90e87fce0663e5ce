/*
 * Lazy list item lambda that looks up the city at the given index and shows its name in a
 * MenuLabel, whose click is handled by a CityClickAction built for that city.
 */
package app.store

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.FormField
import app.ui.MenuLabel
import com.renreren.model.Cities

// Displayed the list items of cities from which user needs to select the city
class CityItemsRenderer(
    private val cities: List<Cities>,
    private val onCitySelected: (Cities) -> Unit,
    private val searchState: FormField
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // An index outside cities throws, so the item count given to the list must equal
        // cities.size.
        val city = cities[index]

        MenuLabel(
            text = city.name,
            onClick = CityClickAction(
                onCitySelected = onCitySelected,
                city = city,
                searchState = searchState
            )
        )
    }
}
