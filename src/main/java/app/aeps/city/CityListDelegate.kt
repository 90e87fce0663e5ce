/*
 * Contract for loading a city list and publishing its loading, success or error state as a flow.
 */
package app.aeps.city

import com.renreren.model.CitiesPayload
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.StateFlow

interface CityListDelegate {

    val cityListState: StateFlow<UiModel<Any>>

    suspend fun fetchCityList(payload: CitiesPayload)
}
