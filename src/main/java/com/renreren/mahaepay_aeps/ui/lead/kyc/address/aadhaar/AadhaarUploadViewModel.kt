/*
 * Holds the Aadhaar upload screen's state: a loading/message flow, an optional upload payload and
 * the session preferences. It starts the Aadhaar info fetch as soon as it is constructed.
 */
package com.renreren.mahaepay_aeps.ui.lead.kyc.address.aadhaar

import aadhaar.upload.ui.fetchAadhaarInfo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.SessionPreferences
import app.kyc.AadhaarUploadUseCase
import com.renreren.model.AadhaarUploadPayloadResponse
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AadhaarUploadViewModel(
    preferenceStorage: SessionPreferences, val uploadRepository: AadhaarUploadUseCase
) : ViewModel() {

    /**
     * Starts idle with an empty message, so the screen shows neither a spinner nor text at first.
     */
    val uiState: MutableStateFlow<UiModel<Any>> = MutableStateFlow(UiModel<Any>(isLoading = false, message = ""))
    var aadhaarUploadPayload: AadhaarUploadPayloadResponse? = null
    val preferenceStorage = preferenceStorage

    init {
        // Runs in viewModelScope, so the fetch is cancelled once this view model is cleared.
        viewModelScope.launch { fetchAadhaarInfo() }
    }
}
