package com.renreren.mahaepay_aeps.ui.pos

import androidx.lifecycle.ViewModel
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
     * Both flows start idle, with nothing loading and an empty message. The activation state and
     * its result are kept in separate flows.
     */
    val activateUiState = MutableStateFlow(UiModel<Any>(isLoading = false, message = ""))

    val activateResultState = MutableStateFlow(UiModel<Any>(isLoading = false, message = ""))

}
