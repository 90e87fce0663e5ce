/*
 * Keeps the manual-download state and fetches manuals once per view model instance, from the init
 * block.
 */
package com.renreren.mahaepay_aeps.ui.pos.download

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.SessionPreferences
import app.device.manual.getManuals
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pos.device.GetDeviceTypeManualUseCase

class DownloadManualViewModel constructor(
    val downloadRepository: GetDeviceTypeManualUseCase,
    val preferenceStorage: SessionPreferences
): ViewModel() {

    /**
     * Starts idle, not loading and with an empty message.
     */
    val downloadUiState = MutableStateFlow(UiModel<Any>(isLoading = false, message = ""))

    /**
     * The launch lives in viewModelScope, so the fetch is cancelled if the view model is cleared
     * first.
     */
    init {
        // Loads the manuals as soon as the view model is created
        this.viewModelScope.launch { getManuals() }

    }

}
