/*
 * Holds state for the retailer list screen. DistributorListActivity writes extraData, and a UI
 * state flow starts from a default UiModel. On creation, the view model reads the first emitted
 * session token in viewModelScope.
 */
package com.renreren.mahaepay_aeps.ui.distributor.util

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.SessionPreferences
import com.renreren.shared.result.UiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import distributor.RetailersWithBalanceUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class DistributorListViewModel @Inject constructor(
    val repository: RetailersWithBalanceUseCase,
    private val preferenceStorage: SessionPreferences,
) : ViewModel() {

    /**
     * Holds a null value until the activity copies in an "EXTRA_DATA" intent extra.
     */
    var extraData = MutableLiveData<String>()

    // UI state exposed to the UI
    private val _uiState = MutableStateFlow(UiModel<Any>())
    /**
     * The state is exposed as MutableStateFlow rather than a read-only flow, so observers can also
     * replace its value.
     */
    val uiState: MutableStateFlow<UiModel<Any>> get() = _uiState

    init {
        viewModelScope.launch {

            val token = preferenceStorage.token.first()
        }

    }

}
