/*
 * Caches the state and city lists for the lead flow and publishes them as UiModel flows that the
 * screen observes. The init block starts StateCityListLoader in viewModelScope, and loadCities
 * fetches one state's cities into allCities. The filter methods never refetch. They search the
 * cached allStates and allCities and push the result into the same two flows. Until those lists
 * have been filled, a filter yields an empty list.
 */
package com.renreren.mahaepay_aeps.ui.lead.store

import mapper.ErrorStatusMapper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lead.LeadMerchantCitiesUseCase
import app.lead.LeadMerchantStateUseCase
import app.store2.StateCityListLoader
import api2.SessionPreferences
import com.renreren.model.Cities
import com.renreren.model.CitiesPayload
import com.renreren.model.StateCityListData
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class StateCityViewModel (
    val preferenceStorage: SessionPreferences,
    val stateFetcher: LeadMerchantStateUseCase,
    val cityFetcher: LeadMerchantCitiesUseCase
):ViewModel(){
    val stateListState=MutableStateFlow(UiModel<Any>(isLoading = false))
    val cityListState=MutableStateFlow(UiModel<Any>(isLoading = false))
    /**
     * Gates loadCities; nothing in this class sets it back to true once a fetch has started.
     */
    var cityListRequested=true
    val allStates= ArrayList<StateCityListData>()
    val allCities= ArrayList<Cities>()
    init {
        viewModelScope.launch(block = StateCityListLoader(this, null))
    }
    object StateNameComparator :Comparator<StateCityListData>{
        override fun compare(o1: StateCityListData, o2: StateCityListData): Int {
            return compareValues(o1.name, o2.name)
        }
    }

    /**
     * Only fetches while cityListRequested is true. The flag is cleared as soon as the request
     * starts, so any call made during or after that fetch is ignored until something resets it.
     */
    fun loadCities(stateId:String){
        if (cityListRequested)
        viewModelScope.launch{
            //api call
            cityListState.value=UiModel(isLoading = true)
            cityListRequested=false
            when (val result=cityFetcher(CitiesPayload(stateId))){
                is Result.Error -> {
                    // If ErrorStatusMapper.toStatus yields null, the status falls back to Status.ERROR.
                    val status: Status = ErrorStatusMapper.toStatus(result) ?: Status.ERROR
                    // isErrorEnabled is what marks this emission as a failure for observers; the
                    // exception message, which may be null, becomes the shown message.
                    cityListState.value= UiModel<Any>(status = status, isLoading = false, message = result.exception.message).also { it.isErrorEnabled = true }
                }
                is Result.Success -> {
                    val keyIds: MutableList<Cities> = allCities
                    if ((keyIds != null) && (keyIds.isNotEmpty())){
                        // Clearing before addAll makes each success replace the cached cities
                        // instead of appending to them.
                        keyIds.clear()
                    }
                    allCities.addAll(result.data)
                    // The emitted data is the allCities list itself, not a copy, so filterCities
                    // later reads exactly what was shown here.
                    cityListState.value = UiModel<Any>(status = Status.SUCCESS, isLoading = false, data = allCities).also { it.isSuccessEnabled = true }
                }
                else -> {}
            }

        }
    }

    object CityNameComparator :Comparator<Cities> {
        override fun compare(o1: Cities, o2: Cities): Int {
            return compareValues(o1.name, o2.name)
        }
    }


    /**
     * An empty query restores the full cached list in load order. Any other query keeps names
     * containing it case-insensitively and sorts them by name, so "PUR" over ["Pune", "Jaipur",
     * "Nagpur"] gives ["Jaipur", "Nagpur"].
     */
    fun filterCities(query:String){
        if (query.isEmpty()){
            cityListState.value=UiModel<Any>(isLoading = false, data = allCities).also { it.isSuccessEnabled = true }
        }else{
            val filtered=allCities.filter {
                (it as Cities).name.lowercase().contains(query.lowercase())
            }.sortedWith(CityNameComparator)
            cityListState.value=UiModel<Any>(isLoading = false, data = filtered).also { it.isSuccessEnabled = true }
        }
    }

    /**
     * Works like filterCities but over allStates, writing to stateListState.
     */
    fun filterStates(query:String){
        if (query.isEmpty()){
            stateListState.value=UiModel<Any>(isLoading = false, data = allStates).also { it.isSuccessEnabled = true }
        }else{
            val filtered=allStates.filter {
                it.name.lowercase().contains(query.lowercase())
            }.sortedWith(StateNameComparator)
            stateListState.value=UiModel<Any>(isLoading = false, data = filtered).also { it.isSuccessEnabled = true }
        }
    }

}
