package app.lead.userinfo

import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.user.details.UserInfoViewModel
import com.renreren.model.Cities
import com.renreren.model.CitiesPayload

/**
 * Loads the cities of the state [stateId] and keeps the id of the one the form names (address
 * holds the city), so the details are saved with the city's id.
 */
class CityListLoader(
    private val viewModel: UserInfoViewModel,
    private val stateId: String
) {
    suspend operator fun invoke() {
        viewModel.fetchCityList(CitiesPayload(stateId))
        val model = viewModel.cityListState.value
        if (model.isSuccessEnabled) {
            @Suppress("UNCHECKED_CAST")
            viewModel.cities = model.data as? List<Cities>
            viewModel.filterCities("") // a city sheet opened while loading shows them too
            viewModel.cities?.firstOrNull { it.name.equals(viewModel.address.getTxt(), ignoreCase = true) }
                ?.let { viewModel.showCityId = it.id.toString() }
        }
    }
}
