/*
 * Holds POS activation state and starts three coroutine jobs. Each job is handed this view model
 * so it can reach the session preferences and use cases passed to the constructor.
 */
package com.renreren.mahaepay_aeps.ui.pos

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pos.ActivatePosDeviceCoroutine
import app.pos.ActivePosListCoroutine
import app.pos.CheckSerialNumberCoroutine
import kotlinx.coroutines.launch
import api2.SessionPreferences
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow
import pos.device.ActivatePosDeviceUseCase
import pos.device.ActivePosDeviceListUseCase
import pos.device.CheckSerialNumberUseCase

class POSActivateViewModel constructor(
    val preferenceStorage: SessionPreferences,
    val posRepository: ActivePosDeviceListUseCase,
    val deviceRepository: CheckSerialNumberUseCase,
    val activationService: ActivatePosDeviceUseCase
): ViewModel() {

    /**
     * Both state flows start idle, not loading and with an empty message, before any job reports.
     */
    val activateUiState = MutableStateFlow(UiModel<Any>(isLoading = false, message = ""))

    /**
     * Serial checks and activations both report here, so collectors share one flow for the two
     * results.
     */
    val activateResultState = MutableStateFlow(UiModel<Any>(isLoading = false, message = ""))

    /** The merchant's active devices, into activateUiState. */
    fun loadActivePosList() {
        // Each job runs in viewModelScope, so it is cancelled when the view model is cleared.
        // Repeated calls launch separate jobs rather than replacing one.
        viewModelScope.launch { ActivePosListCoroutine(this@POSActivateViewModel) }
    }

    /** Verifies a serial number; the device type arrives in activateResultState. */
    fun checkSerialNumber(serialNo: String) {
        viewModelScope.launch { CheckSerialNumberCoroutine(this@POSActivateViewModel, serialNo) }
    }

    /** Activates the verified device; the activated details arrive in activateResultState. */
    fun activate(serialNo: String) {
        viewModelScope.launch { ActivatePosDeviceCoroutine(this@POSActivateViewModel, serialNo) }
    }
}
