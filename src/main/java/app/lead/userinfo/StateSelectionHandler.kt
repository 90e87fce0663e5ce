/*
 * Handles picking a state. It always closes the sheet and resets the filtered lists. When the
 * picked id differs from the stored stateQuery, it also writes the state name into mobileField,
 * clears cityQuery, stores the new id and starts a city fetch. Lists are reset without waiting for
 * that fetch.
 */
package app.lead.userinfo

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.user.details.UserInfoViewModel
import com.renreren.model.Cities
import com.renreren.model.CitiesPayload
import com.renreren.model.StateCityListData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

class StateSelectionHandler(
    private val viewModel: UserInfoViewModel,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : (StateCityListData) -> Unit {
    override fun invoke(state: StateCityListData) {
        setSheetVisible(scope, sheetState, false)
        // Picking the same state again skips the fetch, so the cities already loaded are kept.
        if(viewModel.stateQuery != state.id) {
            viewModel.mobileField.setText(state.name)
            viewModel.cityQuery = ""
            viewModel.stateQuery = state.id
            val payload = CitiesPayload(state.id)
        // The fetch runs in viewModelScope instead of the passed scope, so it continues until the
        // view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.fetchCityList(payload)
            // Cities are stored only when the fetch reports success.
            if (viewModel.cityListState.value.isSuccessEnabled) {
                viewModel.cities = viewModel.cityListState.value.data as List<Cities>
                viewModel.cities?.filter {
                    it.name == viewModel.cityQuery
                }
                Log.e("full list",viewModel.cities.toString()+": ")
            }
          }
        }
        viewModel.resetFilteredLists()
    }
}
