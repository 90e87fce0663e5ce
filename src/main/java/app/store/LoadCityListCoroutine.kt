package app.store

import android.util.Log
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.StoreInfoViewModel
import com.renreren.model.Cities
import com.renreren.model.CitiesPayload

/**
 * Fetches cities for stateName. viewModel.cities is replaced only when the result reports
 * success.
 */
suspend fun loadCityListCoroutine(viewModel: StoreInfoViewModel, stateName: String) {
    viewModel.fetchCityList(CitiesPayload(stateName))
    // On failure, the earlier cities stay in place.
    if (viewModel.cityListState.value.isSuccessEnabled) {
        viewModel.cities = viewModel.cityListState.value.data as List<Cities>
        // The filtered list is computed but not used
        val result = viewModel.cities.filter { city ->
            city.name == viewModel.cityInput.text
        }
        Log.e("full list", "${viewModel.cities}: ")
    }
}
