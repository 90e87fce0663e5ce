package app.store2

import android.util.Log
import com.renreren.mahaepay_aeps.ui.lead.store.StoreDetailsViewModel
import com.renreren.model.Cities
import com.renreren.model.CitiesPayload

internal suspend fun cityListCoroutine(viewModel: StoreDetailsViewModel, cityName: String) {
    viewModel.fetchCityList(CitiesPayload(cityName))
    // The list is only replaced when the fetch left cityListState flagged successful;
    // otherwise the previous list stays.
    if (viewModel.cityListState.value.isSuccessEnabled) {
        viewModel.cityList = viewModel.cityListState.value.data as List<Cities>
        val filteredList =
            viewModel.cityList?.filter { it.name == viewModel.cityField.text }
        Log.e("full list", "${viewModel.cityList}: ")
    }
}
