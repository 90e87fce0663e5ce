/*
 * Keeps the store image upload payload and a UI state flow. On creation it launches getStoreInfo
 * in viewModelScope, so that call runs once per view model instance and is cancelled when the view
 * model is cleared.
 */
package com.renreren.mahaepay_aeps.ui.lead.kyc.dashboard.store

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.SessionPreferences
import app.kyc.StoreImageUploadUseCase
import app.kyc.store.getStoreInfo
import com.renreren.model.ImageUploadResponse
import com.renreren.model.LeadImageUploadPayload
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class StoreImageViewModel(val preferenceStorage: SessionPreferences, val storeRepository: StoreImageUploadUseCase) : ViewModel() {
    var uploadPayload: LeadImageUploadPayload? = null
    val uiState = MutableStateFlow(UiModel<Any?>(null, false, false, null, ""))

    init {
        viewModelScope.launch {
            getStoreInfo()
        }
    }
}
