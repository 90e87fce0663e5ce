/*
 * Holds the voter ID upload state: a loading flag and message in uiState, an optional upload
 * payload, and the session preferences and use case it is given.
 */
package com.renreren.mahaepay_aeps.ui.lead.kyc.address.voter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.SessionPreferences
import app.kyc.VoterIDUploadUseCase
import voter.fetchVoterIDInfo
import com.renreren.model.VoterIDUploadPayloadResponse
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class VoterIDUploadViewModel(
    val preferenceStorage: SessionPreferences,
    val voterIdRepository: VoterIDUploadUseCase?
) : ViewModel() {

    val uiState = MutableStateFlow(UiModel<Any>(isLoading = false, message = ""))

    var voterIDUploadPayload: VoterIDUploadPayloadResponse? = null

    init {
        // Started once at creation; viewModelScope cancels it when the ViewModel is cleared.
        viewModelScope.launch {
            fetchVoterIDInfo()
        }
    }
}
