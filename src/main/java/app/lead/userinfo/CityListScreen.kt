/*
 * Builds the lazy-list content for choosing a city. When the instance is invoked with a
 * LazyListScope, it adds a sticky search header, then one clickable row for each city. Each
 * keystroke in the header goes to onQueryChanged. Picking a row passes that city to onCitySelected
 * and then empties the search field.
 */
package app.lead.userinfo

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.ui.FormField
import app.ui.MenuLabel
import app.widget.ModifiedTextField
import com.renreren.mahaepay_aeps.R
import com.renreren.model.Cities

/**
 * The opt-in is needed because stickyHeader is marked experimental in Compose foundation.
 */
@OptIn(ExperimentalFoundationApi::class)
class CityListScreen(
    private val cities: List<Cities>,
    private val search: FormField,
    private val onQueryChanged: (String) -> Unit,
    private val onCitySelected: (Cities) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        listScope.stickyHeader {
            // The header gets the theme background so that rows scrolling beneath it do not show
            // through.
            Box(modifier = Modifier
                .background(MaterialTheme.colors.background)) {
                ModifiedTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = dimensionResource(id = R.dimen.margin_regular)),
                    state = search,
                    label = stringResource(id = R.string.text_search),
                    imeAction = ImeAction.Done,
                    keyboardType = KeyboardType.Text,
                    onValueChange = { onQueryChanged(it) }
                )
            }
        }
        // Rows are built by index over the list, so an empty list shows only the header.
        listScope.items(cities.size) { index ->
            val city = cities[index]
            MenuLabel(
                text = city.name,
                onItemClick = {
                    onCitySelected(city)
                    search.setText("")
                }
            )
        }
    }
}
