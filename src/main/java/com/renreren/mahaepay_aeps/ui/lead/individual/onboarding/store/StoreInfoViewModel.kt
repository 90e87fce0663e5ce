package com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store

import android.app.Application
import android.location.Geocoder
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
import app.store.SubmitStoreInfoRunner
import app.store.getMcc
import app.ui.FormField
import com.renreren.model.Cities
import com.renreren.model.MccInfo
import com.renreren.model.StateCityListData
import com.renreren.model.location.AddressComponent
import com.renreren.model.location.Bounds
import com.renreren.model.location.Geometry
import com.renreren.model.location.Location
import com.renreren.model.location.LocationResponse
import com.renreren.model.location.Northeast
import com.renreren.model.location.Southwest
import com.renreren.model.location.Viewport
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.renreren.model.location.Result as PlaceResult

/**
 * The individual's store: name, address, state/city/district, pincode, merchant category (MCC),
 * opening hours, GST, small-business flag and the shop's point on the map. app.store's
 * SubmitStoreInfoRunner saves it (operational/businessDetails) once the point is picked.
 */
class StoreInfoViewModel(
    val app: Application,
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
    val uiState = MutableStateFlow<UiModel<out Any>>(UiModel<Any>(isLoading = false))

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
    val locationInput get() = errorEvents // the name the reverse lookup writes it under
    val stateId = mutableStateOf("")
    val cityId = mutableStateOf("")
    val doNotHaveGst = mutableStateOf(false)
    val isSmallBusiness = mutableStateOf(false)
    /** The chosen category: its code and description. */
    val mccState = mutableStateOf(Pair("", ""))
    val mccList = mutableStateOf<List<MccInfo>>(emptyList())
    var isInitialized = false
    // Compose state: the pickers show the lists once they arrive
    var states by mutableStateOf(emptyList<StateCityListData>())
    /** A state's cities: the open picker shows them as they arrive. */
    var cities = emptyList<Cities>()
        set(value) { field = value; filterCities("") }
    /** The pickers' lists for a search text: "" gives the whole list, else the names holding it (any case), sorted. */
    val filteredStates = MutableStateFlow<List<StateCityListData>>(emptyList())
    val filteredCities = MutableStateFlow<List<Cities>>(emptyList())
    fun filterStates(query: String) { filteredStates.value = if (query.isEmpty()) states else states.filter { it.name.contains(query, true) }.sortedBy { it.name } }
    fun filterCities(query: String) { filteredCities.value = if (query.isEmpty()) cities else cities.filter { it.name.contains(query, true) }.sortedBy { it.name } }

    init {
        getMcc()
        viewModelScope.launch { loadStates() }
    }

    fun resetFilters() {
        filteredStates.value = states
        filteredCities.value = cities
    }

    /** The point picked on the map is the shop's: the store is saved. */
    suspend fun updatePostalCode() = SubmitStoreInfoRunner(this).run()

    /**
     * A geocoding lookup on the platform geocoder: a place by its pincode (first true) or by its point
     * "latitude,longitude" (first false); each result gives its point and its postal code.
     */
    suspend fun dataRepository(request: Triple<Boolean, String, String>): Result<LocationResponse> = withContext(Dispatchers.IO) {
        try {
            val geocoder = Geocoder(app, Locale.ENGLISH)
            val found = if (request.first) geocoder.getFromLocationName(request.second, 1)
            else request.second.split(",").let { geocoder.getFromLocation(it[0].toDouble(), it[1].toDouble(), 1) }
            Result.Success(LocationResponse(found.orEmpty().map { place ->
                val (ne, sw) = Northeast(place.latitude, place.longitude) to Southwest(place.latitude, place.longitude)
                PlaceResult(listOfNotNull(place.postalCode?.let { AddressComponent(it, it, listOf("postal_code")) }),
                    place.getAddressLine(0).orEmpty(), Geometry(Bounds(ne, sw), Location(place.latitude, place.longitude), "APPROXIMATE", Viewport(ne, sw)),
                    "", emptyList(), listOf(request.third))
            }, "OK"))
        } catch (e: IOException) {
            Result.Error.RecoverableError(AppException(e.message ?: "Unable to retrieve your location"))
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun loadStates() {
        stateList("")
        states = state.value.data as? List<StateCityListData> ?: emptyList()
    }
}
