/*
 * Builds a lazy list with one search header followed by one row per city. Each row is drawn by
 * StateCityItemContent using the shared click handler and colors.
 */
package app.lead.userinfo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.FormField
import com.renreren.model.StateCityListData

class CityListContent(
    private val cities: List<StateCityListData>,
    private val colors: FormField,
    private val onQueryChange: (String) -> Unit,
    private val selectedIndex: Int,
    private val onCityClick: (StateCityListData) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope): Unit {
        // The header is a separate single item, so row index 0 in the item content still maps to
        // cities[0].
        lazyListScope.item {
            StickySearchHeader(colors, onQueryChange, selectedIndex)
        }

        // A null key gives rows position-based keys, and the third argument fills the content-type
        // slot.
        lazyListScope.items(
            cities.size,
            null,
            IndexedListItemMapper(NullResultLambda, cities),
            composableLambdaInstance(-632812321, true, StateCityItemContent(cities, onCityClick, colors))
                as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
