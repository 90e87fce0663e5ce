/*
 * Adds one CityItem row per city to a lazy list and passes each row's events to onEvent.
 */
package app.store2

import com.renreren.model.Cities
import com.renreren.shared.result.UiModel
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

class CitiesLazyList(
    val cities: UiModel<List<Cities>>,
    val onEvent: (Cities) -> Unit,
    val stateId: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // Requires cities.data to be non-null, because a null list throws here before any row is
        // added.
        val list = cities.data!!
        lazyListScope.items(list) { city ->
            CityItem(city, onEvent)
        }
    }
}
