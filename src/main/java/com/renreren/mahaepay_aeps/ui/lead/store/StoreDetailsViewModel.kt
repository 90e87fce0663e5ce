package com.renreren.mahaepay_aeps.ui.lead.store

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.aeps.city.CityListDelegate
import app.lead.AadhaarFromMobileNumberUseCase
import app.lead.BusinessDataUpdateUseCase
import app.lead.BusinessDetailsFromMobileUseCase
import app.lead.CompanyTypeUseCase
import app.lead.LeadAadhaarValidationUseCase
import app.state.StateListDelegate
import app.store2.AadhaarDataCoroutine
import app.store2.CityListCoroutine
import app.store2.StoreInfoLoader
import app.ui.AadhaarFieldState
import app.ui.FormField
import api2.SessionPreferences
import com.renreren.model.Cities
import com.renreren.model.CitiesPayload
import com.renreren.model.StateCityListData
import com.renreren.model.UpdateBusinessParams
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The StateListDelegate and CityListDelegate members forward to the injected delegates, so state
 * and cityListState are the delegates' own flows.
 */
class StoreDetailsViewModel (val app: Application,
                         val storeRepository: BusinessDetailsFromMobileUseCase,
                         val updateStoreUseCase: BusinessDataUpdateUseCase,
                         val cityUseCase: LeadAadhaarValidationUseCase,
                         val stateUseCase: AadhaarFromMobileNumberUseCase,
                         val storeUseCase: CompanyTypeUseCase,
                         val preferenceStorage: SessionPreferences,
                             val stateListDelegate: StateListDelegate,
                             val cityListDelegate: CityListDelegate)
    : AndroidViewModel(app),StateListDelegate,CityListDelegate
    {
    var isSubmitted = false
    val retryPolicy = AadhaarFieldState(12, 12)
    val searchText = MutableStateFlow(UiModel<String>(isLoading = false, data = ""))
    // With CONFLATED, only the latest undelivered event is kept. With receiveAsFlow, each event
    // reaches just one collector.
    val _uiEvent1 = Channel<UiEvent>(Channel.CONFLATED)
    val uiEvent = _uiEvent1.receiveAsFlow()

    // These values match RegRoleTypes labels.
    val selectedRole=MutableStateFlow("company")
    val defaultRole=MutableStateFlow("distributor")
    val storeDetailsState: MutableStateFlow<UiModel<Any>> =
        MutableStateFlow(
            UiModel(isLoading = false)
        )

    val pinCodeField: FormField = FormField(6, 6)
    val isEnabled = mutableStateOf(true)
    val cityField: FormField = FormField()
    var stateList:List<StateCityListData>?=null
    var cityList:List<Cities>?=null
    val selectedStateId= mutableStateOf("")
    val selectedCityId= mutableStateOf("")
    val stateField: FormField = FormField()
    val nameInput= mutableStateOf("")
    val nameField: FormField = FormField()
    override val cityListState: StateFlow<UiModel<Any>>
        get() =cityListDelegate.cityListState
    override val state: StateFlow<UiModel<Any>>
        get() = stateListDelegate.state
        // stateId is ignored; the delegate is always called with "".
        override suspend fun stateList(stateId: String) {
        stateListDelegate.stateList("")
        }

    override suspend fun fetchCityList(payload: CitiesPayload) {
            cityListDelegate.fetchCityList(payload)
        }
    var businessParams: UpdateBusinessParams?=null
    val filteredStates = MutableStateFlow<List<StateCityListData>>(emptyList())
    val filteredCities = MutableStateFlow<List<Cities>>(emptyList())
    // Also conflated: an undelivered event is replaced by the next one.
    val _eventChannel = Channel<Any>(Channel.CONFLATED)
    val events = _eventChannel.receiveAsFlow()
    init {
        viewModelScope.launch {
            // The two launches below are not awaited. stateList("") suspends until the delegate
            // call returns, so state.value is read after that fetch.
            viewModelScope.launch(block = StoreInfoLoader(this@StoreDetailsViewModel, null))
            viewModelScope.launch(block = AadhaarDataCoroutine(this@StoreDetailsViewModel, null))
            stateList("")
            // If the state fetch did not succeed, stateList stays null and the filters produce
            // empty lists.
            if (
                this@StoreDetailsViewModel.state.value.isSuccessEnabled()
            ){

                //state field initialize
                stateList = this@StoreDetailsViewModel.state.value.data as List<StateCityListData>
                // The match is an exact, case-sensitive name compare with stateField.text. If
                // several states match, the first one's id is used.
                val selectedState: List<StateCityListData>? = stateList?.filter { it.name == stateField.text }
                if (!selectedState.isNullOrEmpty()) {
                    selectedStateId.value=selectedState[0].id
                    // Cities are requested only when a state name matched.
                    viewModelScope.launch(block = CityListCoroutine(this@StoreDetailsViewModel, selectedStateId.value, null))
                }

            }
        }
    }
    object StoreDetailsStateNameComparator :Comparator<StateCityListData>{
        override fun compare(o1: StateCityListData, o2: StateCityListData): Int {
            return compareValues(o1.name, o2.name)
        }
    }
    object StoreDetailsCityNameComparator :Comparator<Cities>{
        override fun compare(o1: Cities, o2: Cities): Int {
            return compareValues(o1.name, o2.name)
        }
    }


    // A null cityList gives an empty result. An empty query returns cityList unsorted. Otherwise
    // there is a case-insensitive substring match sorted by name.
    fun filterCities(query:String){
        val filtered = if (query.isEmpty()) {
                cityList ?: emptyList()
        } else {
                cityList?.filter {
                (it as Cities).name.lowercase().contains(query.lowercase())
            }?.sortedWith(StoreDetailsCityNameComparator) ?: emptyList()
        }
        filteredCities.value=filtered
    }

    // Restores the full lists, or empty lists if none have loaded yet.
    fun resetFilters() {
        filteredStates.value = stateList ?: emptyList()
        filteredCities.value = cityList ?: emptyList()
    }

    // Same rules as filterCities, applied to stateList.
    fun filterStates(query:String){
        val filtered = if (query.isEmpty()) {
            stateList ?: emptyList()
        } else {
            stateList?.filter {
                (it as StateCityListData).name.lowercase().contains(query.lowercase())
            }?.sortedWith(StoreDetailsStateNameComparator) ?: emptyList()
        }
        filteredStates.value=filtered
    }
    sealed class UiEvent{
        object Idle:UiEvent()
        object Loading:UiEvent()
    }
}
