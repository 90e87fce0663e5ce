/*
 * Holds the state for the PAN card step and runs its work in viewModelScope, so those coroutines
 * are cancelled when the view model is cleared. The load in init runs once per instance, not once
 * per view recreation. Each submit call launches a separate upload.
 */
package com.renreren.mahaepay_aeps.ui.lead.kyc.dashboard.pan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.kyc.PanCardUploadUseCase
import app.kyc.pan.getPANCardInfo as getPanCardInfoSuspend
import app.kyc.pan.uploadPANCard
import api2.SessionPreferences
import com.renreren.model.UploadPANResponse
import com.renreren.model.UploadPANPayload
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PanCardViewModel(val panRepository: PanCardUploadUseCase, val preferenceStorage: SessionPreferences) : ViewModel() {
    var uploadPANPayload: UploadPANPayload? = null
    /**
     * A mutable flow so that collectors see later updates; it starts from an empty UiModel.
     */
    val uiState = MutableStateFlow(UiModel<Any>(null, false, false, null, ""))

    init {
        viewModelScope.launch {
            getPanCardInfoSuspend()
        }
    }

    /** Submits the PAN number with its card image (null keeps the image uploaded before). */
    fun submit(panNumber: String, imagePath: String?) {
        viewModelScope.launch { uploadPANCard(panNumber, imagePath) }
    }
}
