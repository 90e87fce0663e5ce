/*
 * Holds the state of the personal details form: its form fields, the state and city lists, and the
 * state and city pickers. State and city list calls are forwarded to the two injected delegates.
 * The states and cities lists are filtered in memory into StateFlows for the pickers. Picking a
 * state clears the chosen city and launches CityListLoader for that state. Picking a city fills
 * the city field and its id.
 */
package com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.user.details

import androidx.lifecycle.ViewModel
import app.aeps.city.CityListDelegate
import com.renreren.model.Cities
import com.renreren.model.StateCityListData
import com.renreren.shared.result.UiModel
import app.ui.FormField
import app.ui.PanFieldState
import app.ui.RegexField
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.lead.userinfo.CityListLoader
import kotlinx.coroutines.flow.receiveAsFlow
import app.lead.LeadAadhaarValidationUseCase
import lead.LeadLocalStore
import app.state.StateListDelegate
import api2.SessionPreferences

/**
 * Interface delegation forwards every StateListDelegate and CityListDelegate member to the
 * constructor objects. stateListDelegate is also kept as a property so getStateList can call it
 * directly.
 */
class UserInfoViewModel(
    val preferenceStorage: SessionPreferences,
    private val repository: LeadAadhaarValidationUseCase,
    private val localStore: LeadLocalStore,
    private val stateListDelegate: StateListDelegate,
    cityListDelegate: CityListDelegate
) : ViewModel(), StateListDelegate by stateListDelegate, CityListDelegate by cityListDelegate {

    private val _stateUiModel = MutableStateFlow(UiModel<Any>(isLoading = false, message = ""))
    private val _cityUiModel = MutableStateFlow(UiModel<Any>(isLoading = false))

    /**
     * These are the source lists for filtering, set from outside this class; null is treated as an
     * empty list.
     */
    var states: List<StateCityListData>? = null
    var cities: List<Cities>? = null

    sealed class Event {
        object Dismissed : Event()
        object Submitted : Event()
        object Failed : Event()
    }
    /**
     * CONFLATED keeps only the newest unread event, so senders never suspend and an unread event
     * is overwritten. receiveAsFlow hands each event to a single collector.
     */
    val eventChannel = Channel<Event>(Channel.CONFLATED)
    val eventFlow = eventChannel.receiveAsFlow()

    private val _filteredStates = MutableStateFlow<List<StateCityListData>>(emptyList())
    private val _filteredCities = MutableStateFlow<List<Cities>>(emptyList())

    val filteredStates: StateFlow<List<StateCityListData>> get() = _filteredStates
    val filteredCities: StateFlow<List<Cities>> get() = _filteredCities

    var stateQuery: String = ""
    var cityQuery: String = ""

    /**
     * Shows both full lists again, as an empty query would.
     */
    fun resetFilteredLists() {
        _filteredStates.value = states ?: emptyList()
        _filteredCities.value = cities ?: emptyList()
    }

    /**
     * Matching is a case-insensitive substring test, and the results are sorted by name. For
     * example, "PRA" keeps "Uttar Pradesh" and "Andhra Pradesh" and orders them Andhra first. An
     * empty query returns the full list in its original order.
     */
    fun filterStates(query: String) {
        _filteredStates.value = if (query.isEmpty()) {
            states ?: emptyList()
        } else {
            states?.filter { it.name.lowercase().contains(query.lowercase()) }
                ?.sortedBy { it.name } ?: emptyList()
        }
    }

    fun filterCities(query: String) {
        _filteredCities.value = if (query.isEmpty()) {
            cities ?: emptyList()
        } else {
            cities?.filter { it.name.lowercase().contains(query.lowercase()) }
                ?.sortedBy { it.name } ?: emptyList()
        }
    }

    var aadhaarDetails: String = ""
    var roleType: String = ""
    val addressField = FormField(maxLength = 100)
    val pincodeField = RegexField(maxLength = 100)
    val firstNameField = FormField()
    val lastNameField = FormField()
    /**
     * Allows letters, digits, spaces and & . , / -; the * also lets an empty string match.
     */
    val fatherNameField = RegexField(regex = "^[a-z A-Z0-9&.,/-]*$")
    val shopNameField = RegexField(regex = "^[a-z A-Z0-9&.,/-]*$")
    val mobileField = FormField()
    val emailField = FormField()
    val shopAddressField = FormField(maxLength = 100)
    /**
     * Needs exactly six characters.
     */
    val codeField = FormField(maxLength = 6, minLength = 6)
    val formState = PanFieldState()

    // The state list is always requested without a filter
    suspend fun getStateList(query: String) = stateListDelegate.stateList("")

    // What the personal-details coroutines (app/lead/userinfo) and the screen read and write: the
    // field names are theirs (pan holds the e-mail, form the PAN, lastName the gender, middleName the
    // address line, city the state, cityShow the district, address the city).
    val stateUiModel = MutableStateFlow<UiModel<*>>(UiModel<Any>(isLoading = false))
    val aadharData = MutableStateFlow<UiModel<*>>(UiModel<Any>(isLoading = false))
    /**
     * Read afresh on each access, so it sees the value the fragment assigns after the view model
     * is created.
     */
    val aadharNumber: String get() = aadhaarDetails
    val getPersonalInfoUseCase get() = repository
    val updatePersonalDetailsUseCase get() = localStore
    val firstName = FormField()
    val dob = FormField()
    val pan = FormField()
    val lastName = FormField()
    val middleName = FormField()
    val showState = FormField()
    val city = FormField()
    val cityShow = FormField()
    val address = FormField()
    /**
     * Needs exactly six characters, like codeField.
     */
    val pinCode = FormField(maxLength = 6, minLength = 6)
    val form = PanFieldState()
    /**
     * The ids of the picked state and city; "" means none has been picked yet.
     */
    var showStateId: String = ""
    var showCityId: String = ""

    /** The state picked from the state sheet: the city starts again, from that state's cities. */
    fun getSelectedState(state: StateCityListData) {
        city.setText(state.name)
        showStateId = state.id
        // Clears the city and its id so that a city from the previous state can't stay paired with
        // the new state.
        address.setText("")
        showCityId = ""
        // Each pick launches its own loader in viewModelScope, and earlier launches are not
        // cancelled here.
        viewModelScope.launch { CityListLoader(this@UserInfoViewModel, state.id).invoke() }
    }

    /** The city picked from the city sheet. */
    fun setSelectedCity(selected: Cities) {
        address.setText(selected.name)
        // The city id is stored as text, in the same form as showStateId.
        showCityId = selected.id.toString()
    }
}
