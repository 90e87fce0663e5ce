package app.store

import android.util.Log
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.StoreInfoViewModel
import com.renreren.model.Cities
import com.renreren.model.CitiesPayload

/**
 * Fetches cities for stateName. viewModel.cityList is replaced only when the result reports
 * success.
 */
suspend fun loadCityListCoroutine(viewModel: StoreInfoViewModel, stateName: String) {
    viewModel.fetchCities(CitiesPayload(stateName))
    // On failure, the earlier cityList stays in place.
    if (viewModel.cityListResult().value.isSuccessEnabled()) {
        viewModel.cityList = viewModel.cityListResult().value.data as List<Cities>
        // The filtered list is computed but not used
        val result = viewModel.cityList?.filter { city ->
            city.name == viewModel.cityInput.text
        }
        Log.e("full list", "${viewModel.cityList}: ")
    }
}
