/*
 * Holds the passport upload state: a loading flag and message in uiState, an optional payload, and
 * the session preferences and upload use case it is given.
 */
package com.renreren.mahaepay_aeps.ui.lead.kyc.address.passport

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.SessionPreferences
import app.kyc.AddressProofUploadUseCase
import passport.fetchPassportInfo
import com.renreren.model.LeadImageUploadPayload
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PassportUploadViewModel(
    val preferenceStorage: SessionPreferences,
    val uploadRepository: AddressProofUploadUseCase?
) : ViewModel() {

    val uiState = MutableStateFlow(UiModel<Any>(isLoading = false, message = ""))

    var payload: LeadImageUploadPayload? = null

    init {
        // Runs once per ViewModel; viewModelScope cancels it when the ViewModel is cleared.
        viewModelScope.launch {
            fetchPassportInfo()
        }
    }
}
