/*
 * Holds the store details form: its field states, the chosen state, city and role, and the flows
 * the screen observes. It implements StateListDelegate and CityListDelegate by forwarding to the
 * injected delegates, which lets the app.store2 helpers take this class as their receiver to drive
 * loads, validation and submission. On creation it starts the store info and Aadhaar data loads,
 * then loads the states and, if the saved state name matches one, that state's cities. Pickers go
 * through fetchStates or fetchCities, then resetFilters, then a UiEvent, after which the filter
 * methods narrow filteredStates and filteredCities.
 */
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
import app.store2.aadhaarDataCoroutine
import app.store2.cityListCoroutine
import app.store2.locationCoroutine
import kotlinx.coroutines.Dispatchers
import app.store2.StoreInfoLoader
import app.store2.submitStoreCompanyInfo
import app.store2.validateAadhaar
import com.renreren.shared.result.Status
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
    // Holds the Aadhaar number input, limited to exactly 12 characters; its text is what
    // validateAadhaar sends.
    val retryPolicy = AadhaarFieldState(minLength = 12, maxLength = 12)
    // A getter rather than an initializer, so it reads storeDetailsState on each access even
    // though that property is declared further down.
    val searchText get() = storeDetailsState
    // CONFLATED means send never suspends and an unread event is replaced by the newer one;
    // receiveAsFlow hands each event to only one collector.
    val _uiEvent1 = Channel<UiEvent>(Channel.CONFLATED)
    val uiEvent = _uiEvent1.receiveAsFlow()

    // Starts as "company", the COMPANY label of RegRoleTypes, and is passed as the last argument
    // of the submitted UpdateBusinessParams.
    val selectedRole=MutableStateFlow("company")
    val defaultRole=MutableStateFlow("distributor")
    val storeDetailsState: MutableStateFlow<UiModel<Any>> =
        MutableStateFlow(
            UiModel(isLoading = false)
        )

    // Exactly six characters, the length of an Indian PIN code.
    val pinCodeField: FormField = FormField(minLength = 6, maxLength = 6)
    val isEnabled = mutableStateOf(true)
    val cityField: FormField = FormField()
    // Stays null until a load assigns it; the filter and reset methods treat null as an empty
    // list.
    var stateList:List<StateCityListData>?=null
    var cityList:List<Cities>?=null
    val selectedStateId= mutableStateOf("")
    // Sent as the second argument of UpdateBusinessParams by submitStoreDetails.
    val selectedCityId= mutableStateOf("")
    val stateField: FormField = FormField()
    val nameInput= mutableStateOf("")
    val nameField: FormField = FormField()
    // Both getters forward on every read, so they always return the delegate's flow rather than a
    // snapshot.
    override val cityListState: StateFlow<UiModel<Any>>
        get() =cityListDelegate.cityListState
    override val state: StateFlow<UiModel<Any>>
        get() = stateListDelegate.state
        // Asks the delegate with an empty id whatever stateId holds; every caller in this class
        // passes "" anyway.
        override suspend fun stateList(stateId: String) {
        stateListDelegate.stateList("")
        }

    override suspend fun fetchCityList(payload: CitiesPayload) {
            cityListDelegate.fetchCityList(payload)
        }
    // Reading this before anything assigns it throws UninitializedPropertyAccessException.
    lateinit var updateBusinessParams: UpdateBusinessParams
    // These are what the pickers display; they stay empty until resetFilters or a filter method
    // fills them.
    val filteredStates = MutableStateFlow<List<StateCityListData>>(emptyList())
    val filteredCities = MutableStateFlow<List<Cities>>(emptyList())
    // Carries step results such as the Aadhaar outcome; being conflated, only the latest unread
    // result is kept.
    val _eventChannel = Channel<UiModel<*>>(Channel.CONFLATED)
    val events = _eventChannel.receiveAsFlow()
    init {
        viewModelScope.launch {
            // Launched directly in viewModelScope, so store info and Aadhaar data load alongside
            // the state list instead of delaying it.
            viewModelScope.launch { StoreInfoLoader(this@StoreDetailsViewModel)() }
            viewModelScope.launch { aadhaarDataCoroutine(this@StoreDetailsViewModel) }
            // Suspends until the delegate has finished, so the check below sees this load's
            // outcome.
            stateList("")
            // Only a successful load is used; on failure stateList keeps its old value and no
            // cities load.
            if (
                this@StoreDetailsViewModel.state.value.isSuccessEnabled
            ){

                //state field initialize
                stateList = this@StoreDetailsViewModel.state.value.data as List<StateCityListData>
                // Exact, case-sensitive name match. An empty field or no match leaves
                // selectedStateId empty and skips the city load; with duplicate names the first
                // wins.
                val selectedState: List<StateCityListData>? = stateList?.filter { it.name == stateField.text }
                if (!selectedState.isNullOrEmpty()) {
                    selectedStateId.value=selectedState[0].id
                    viewModelScope.launch { cityListCoroutine(this@StoreDetailsViewModel, selectedStateId.value) }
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


    // A null cityList gives an empty result. An empty query shows every city unsorted; otherwise
    // names containing the query case-insensitively are sorted by name, so "nag" over ["Pune",
    // "Nagpur", "Nashik"] gives ["Nagpur"].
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

    // Shows the full lists again, called after each load so a previous search does not narrow the
    // new picker.
    fun resetFilters() {
        filteredStates.value = stateList ?: emptyList()
        filteredCities.value = cityList ?: emptyList()
    }

    // Same rules as filterCities, applied to stateList and written to filteredStates.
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
    /** Whether the validated Aadhaar belongs to an existing user. */
    var initialized = false

    /** The shop's position picked on the map, as "latitude;longitude". */
    val location = mutableStateOf("")

    fun onLocationPicked(position: Pair<Double, Double>) {
        // Uses Double's default text form, so (18.5, 73.8) gives "18.5;73.8", while very small
        // values come out in exponent form such as "1.0E-5".
        location.value = "${position.first};${position.second}"
    }

    /** Looks up the place of the pincode; its point (a Pair in storeDetailsState) opens the map. */
    fun findLocation(pincode: String) {
        // Only the eleventh argument, the pincode, is set; every other field is empty.
        val params = UpdateBusinessParams("", "", "", "", "", "", "", "", "", "", pincode, "", "", "", "", "", "", "")
        // Runs on Dispatchers.IO rather than the main dispatcher the other launches here use.
        viewModelScope.launch(Dispatchers.IO) { locationCoroutine(this@StoreDetailsViewModel, params) }
    }

    /** Loads the states, then opens their picker. */
    fun fetchStates() {
        viewModelScope.launch {
            stateList("")
            // The picker event is sent only on success; a failed load sends nothing.
            if (state.value.isSuccessEnabled) {
                stateList = state.value.data as List<StateCityListData>
                resetFilters()
                _uiEvent1.send(UiEvent.Idle)
            }
        }
    }

    /** Loads the cities of the state, then opens their picker. */
    fun fetchCities(stateId: String) {
        viewModelScope.launch {
            cityListCoroutine(this@StoreDetailsViewModel, stateId)
            resetFilters()
            // Unlike fetchStates, this event is sent whether or not the city load succeeded.
            _uiEvent1.send(UiEvent.Loading)
        }
    }

    /** Next on the Aadhaar step: validates the number (by OTP when asked for), or goes on without it. */
    fun validateAadhaar(withAadhaar: Boolean) {
        viewModelScope.launch {
            if (withAadhaar) {
                // Resolves to the two-argument validateAadhaar imported from app.store2, not to
                // this one-argument method, so it does not recurse.
                validateAadhaar(this@StoreDetailsViewModel, retryPolicy.text)
            } else {
                // Without Aadhaar, a SUCCESS with empty data is sent so observers move on exactly
                // as after a successful validation.
                _eventChannel.send(UiModel<Any>(Status.SUCCESS, false, data = "").apply { successEnabled = true })
            }
        }
    }

    /** Submits the company form: name, location, address, PAN, role, state id, GST, pincode. */
    fun submitStoreDetails(details: List<String>) {
        // details needs at least eight entries because index 7 is read below; fewer throws
        // IndexOutOfBoundsException.
        val (name, position, address, pan) = details
        val gst = details[6]
        // The eighth argument flags a missing GST, "1" when empty and "0" otherwise. name fills
        // two slots, and details[7] goes in the eleventh slot, the same pincode slot findLocation
        // uses.
        val params = UpdateBusinessParams("", selectedCityId.value, "", name, "", position, "",
            if (gst.isEmpty()) "1" else "0", gst, name, details[7], "", address, pan, "0",
            details[5], details[4], selectedRole.value)
        viewModelScope.launch { submitStoreCompanyInfo(this@StoreDetailsViewModel, params) }
    }
    // fetchStates sends Idle once the states are ready and fetchCities sends Loading after the
    // city load, so observers can tell which picker to open.
    sealed class UiEvent{
        object Idle:UiEvent()
        object Loading:UiEvent()
    }
}
