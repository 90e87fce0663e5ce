/*
 * Holds the state for the driving-licence upload screen. It exposes a mutable UI state flow and a
 * payload slot, and starts a coroutine from the app package as soon as it is created.
 */
package com.renreren.mahaepay_aeps.ui.lead.kyc.address.license

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.SessionPreferences
import com.renreren.model.LeadImageUploadPayload
import com.renreren.shared.result.UiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.kyc.license.GetDrivingLicenseInfoCoroutine
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.kyc.AddressProofUploadUseCase

@HiltViewModel
class DrivingLicenseUploadViewModel @Inject constructor(
    val preferenceStorage: SessionPreferences,
    val repository: AddressProofUploadUseCase
) : ViewModel() {
    /**
     * Starts idle with an empty message until something updates it.
     */
    val uiState = MutableStateFlow(UiModel<Any>(isLoading = false, message = ""))

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var imageUploadPayload: LeadImageUploadPayload

    /**
     * Runs once per instance on viewModelScope, receiving this view model, and is cancelled when
     * the view model is cleared.
     */
    init { viewModelScope.launch(block = GetDrivingLicenseInfoCoroutine(this, null)) }
}
