/*
 * Holds the electricity bill upload screen's state: a nullable-typed loading/message flow, the
 * image payload and the session preferences. It launches the bill info coroutine at construction,
 * handing it this view model.
 */
package com.renreren.mahaepay_aeps.ui.lead.kyc.address.electricity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.SessionPreferences
import app.electricitybill.getElectricityBillInfoCoroutine as GetElectricityBillInfoCoroutine
import app.kyc.AddressProofUploadUseCase
import com.renreren.model.LeadImageUploadPayload
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ElectricityBillUploadViewModel(
    preferenceStorage: SessionPreferences, val uploadRepository: AddressProofUploadUseCase
) : ViewModel() {

    /**
     * Starts idle with an empty message.
     */
    val uiState: MutableStateFlow<UiModel<Any?>> = MutableStateFlow(UiModel<Any?>(isLoading = false, message = ""))
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var imageUploadPayload: LeadImageUploadPayload
    val preferenceStorage = preferenceStorage

    init {
        // Passes this view model itself to the helper, inside viewModelScope, so the work stops
        // when the model is cleared.
        viewModelScope.launch {GetElectricityBillInfoCoroutine(this@ElectricityBillUploadViewModel)}
    }
}
