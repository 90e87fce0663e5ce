/*
 * Zero-argument action that reports the chosen city, then clears the search field's text.
 */
package app.store2

import app.ui.FormField
import com.renreren.model.Cities

internal class CitySelectAction(
    private val onCitySelected: (Cities) -> Unit,
    private val city: Cities,
    private val searchState: FormField,
) : () -> Unit {
    override fun invoke() {
        onCitySelected(city)
        searchState.setText("")
    }
}
