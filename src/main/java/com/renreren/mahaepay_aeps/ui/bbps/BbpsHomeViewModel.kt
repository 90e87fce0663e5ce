/*
 * Starts the bill-utility load as soon as the view model is created and exposes a generic uiState
 * for it.
 */
package com.renreren.mahaepay_aeps.ui.bbps

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.bbps.BillPaymentUtilityUseCase as BbpsUtilitiesUseCase
import app.bbps2.LoadBillUtilitiesEffect
import api2.SessionPreferences

class BbpsHomeViewModel(
    val preferenceStorage: SessionPreferences,
    val repository: BbpsUtilitiesUseCase
) : ViewModel() {

    val uiState = MutableStateFlow(UiModel<Any>(loading = false))

    init {
        // Set synchronously in init, so the first value any collector sees is already loading
        // rather than the idle default.
        uiState.value = UiModel(loading = true)
        viewModelScope.launch {
            LoadBillUtilitiesEffect(this@BbpsHomeViewModel)
        }
    }
}
