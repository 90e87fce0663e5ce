package com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.SessionPreferences
import app.aeps.city.CityListDelegate
import app.lead.BusinessDataUpdateUseCase
import app.lead.LeadMccUseCase
import app.state.StateListDelegate
import app.ui.FormField
import com.renreren.model.Cities
import com.renreren.model.CitiesPayload
import com.renreren.model.MccInfo
import com.renreren.model.StateCityListData
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The individual's store: name, address, state/city/district, pincode, merchant category (MCC),
 * opening hours, GST, small-business flag and the shop's point on the map. app.store's
 * SubmitStoreInfoRunner saves it (operational/businessDetails).
 */
class StoreInfoViewModel(
    val preferenceStorage: SessionPreferences,
    val cityRepository: LeadMccUseCase,
    val stateRepository: BusinessDataUpdateUseCase,
    stateListDelegate: StateListDelegate,
    cityListDelegate: CityListDelegate
) : ViewModel(), StateListDelegate by stateListDelegate, CityListDelegate by cityListDelegate {

    sealed class StoreEvent {
        object StoreEventDefault : StoreEvent()
    }

    val eventChannel = Channel<StoreEvent>(Channel.CONFLATED)
    val eventFlow = eventChannel.receiveAsFlow()
    val uiState = MutableStateFlow<UiModel<*>>(UiModel<Any>(isLoading = false))

    val companyNameInput = FormField()
    val addressInput = FormField()
    val stateInput = FormField()
    val cityInput = FormField()
    val districtInput = FormField()
    val pinCodeInput = FormField(maxLength = 6, minLength = 6)
    val gstNumberInput = FormField(maxLength = 15, minLength = 15)
    val openingTimeInput = FormField()
    val closingTimeInput = FormField()
    /** The shop's point as "latitude;longitude" (sent as the business's coordinates). */
    val errorEvents = FormField()
    val stateId = mutableStateOf("")
    val cityId = mutableStateOf("")
    val doNotHaveGst = mutableStateOf(false)
    val isSmallBusiness = mutableStateOf(false)
    /** The chosen category: its code and description. */
    val mccState = mutableStateOf(Pair("", ""))
    val mccList = MutableStateFlow<List<MccInfo>>(emptyList())
    var isInitialized = false
    // Compose state: the pickers show the lists once they arrive
    var states by mutableStateOf(emptyList<StateCityListData>())
    var cities by mutableStateOf(emptyList<Cities>())
    /** The pickers' lists for a search text: "" gives the whole list, else the names holding it (any case), sorted. */
    val filteredStates = MutableStateFlow<List<StateCityListData>>(emptyList())
    val filteredCities = MutableStateFlow<List<Cities>>(emptyList())
    fun filterStates(query: String) { filteredStates.value = if (query.isEmpty()) states else states.filter { it.name.contains(query, true) }.sortedBy { it.name } }
    fun filterCities(query: String) { filteredCities.value = if (query.isEmpty()) cities else cities.filter { it.name.contains(query, true) }.sortedBy { it.name } }

    /** Loads the merchant categories once. */
    fun getMcc() {
        if (mccList.value.isNotEmpty()) return
        viewModelScope.launch {
            uiState.value = UiModel<Any>(isLoading = true)
            when (val result = cityRepository("")) {
                is Result.Success -> {
                    mccList.value = result.data.data.dataList
                    uiState.value = UiModel<Any>(isLoading = false)
                }
                is Result.Error -> uiState.value = UiModel<Any>(isLoading = false, error = result.exception.message)
                else -> {}
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun loadStates() {
        stateList("")
        states = state.value.data as? List<StateCityListData> ?: emptyList()
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun loadCities(id: String) {
        fetchCityList(CitiesPayload(id))
        cities = cityListState.value.data as? List<Cities> ?: emptyList()
    }
}
