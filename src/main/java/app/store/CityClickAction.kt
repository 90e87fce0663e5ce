/*
 * Click callback for one city row: reports that city to onCitySelected first, then empties the
 * search field.
 */
package app.store

import app.ui.FormField
import com.renreren.model.Cities

class CityClickAction(
    private val onCitySelected: (Cities) -> Unit,
    private val city: Cities,
    private val searchState: FormField
) : () -> Unit {

    override fun invoke() {
        onCitySelected(city)
        searchState.setText("")
    }
}
