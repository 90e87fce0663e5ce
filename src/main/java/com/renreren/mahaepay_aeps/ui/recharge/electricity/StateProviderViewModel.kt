package com.renreren.mahaepay_aeps.ui.recharge.electricity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.electricity.ElectricityProvidersUseCase
import app.electricity.ElectricityStatesUseCase
import api2.SessionPreferences
import com.renreren.model.recharge.StateInfo
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class StateProviderViewModel(
    private val preferenceStorage: SessionPreferences,
    private val providerRepository: ElectricityStatesUseCase,
    private val stateRepository: ElectricityProvidersUseCase
) : ViewModel() {

    var stateInfo: StateInfo? = null

    val stateUiState = MutableStateFlow(UiModel<Unit>(isLoading = false))
    val providerUiState = MutableStateFlow(UiModel<Unit>(isLoading = false))

    init {
        // Runs the ElectricityProvidersUseCase held in stateRepository once at creation, and is
        // cancelled if the ViewModel is cleared first.
        viewModelScope.launch { stateRepository() }
    }
}
