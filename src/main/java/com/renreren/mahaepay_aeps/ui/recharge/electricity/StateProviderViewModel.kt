/*
 * Backs the sheet where a state and an electricity board are chosen. It holds both choices and two
 * UI state flows, and starts loading the states as soon as it is created. The board can be set
 * only through setUiHelperProvider, while stateInfo can be assigned by any caller.
 */
package com.renreren.mahaepay_aeps.ui.recharge.electricity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.electricity.ElectricityProvidersUseCase
import app.electricity.ElectricityStatesUseCase
import app.recharge.electricity.LoadStatesCoroutine
import api2.SessionPreferences
import com.renreren.model.recharge.StateInfo
import com.renreren.model.recharge.UiHelperProvider
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class StateProviderViewModel(
    val preferenceStorage: SessionPreferences,
    val providerRepository: ElectricityStatesUseCase,
    val stateRepository: ElectricityProvidersUseCase
) : ViewModel() {

    var stateInfo: StateInfo? = null

    /** The board picked in the sheet. */
    var provider: UiHelperProvider? = null
        private set

    /**
     * Replaces any earlier pick. Nothing here clears it back to null.
     */
    fun setUiHelperProvider(picked: UiHelperProvider) {
        provider = picked
    }

    /**
     * Both start with isLoading false, and each list reports its own progress through its own
     * flow.
     */
    val stateUiState = MutableStateFlow(UiModel<Any>(isLoading = false))
    val providerUiState = MutableStateFlow(UiModel<Any>(isLoading = false))

    init {
        // Loads the states (ElectricityStatesUseCase, held in providerRepository) once at creation, and is
        // cancelled if the ViewModel is cleared first.
        viewModelScope.launch { LoadStatesCoroutine(this@StateProviderViewModel)() }
    }
}
