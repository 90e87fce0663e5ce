package com.renreren.mahaepay_aeps.ui.lead.kyc.dashboard.pan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.kyc.PanCardUploadUseCase
import app.kyc.pan.getPanCardInfoSuspend
import api2.SessionPreferences
import com.renreren.model.UploadAadhaarPanResponse
import com.renreren.model.UploadPANPayload
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PanCardViewModel(private val panRepository: PanCardUploadUseCase,private val preferenceStorage: SessionPreferences) : ViewModel() {
    var uploadPayload: UploadPANPayload? = null
    /**
     * Starts as an empty UiModel with both flags false, no data and no error.
     */
    val uiState = MutableStateFlow(UiModel<UploadAadhaarPanResponse>(null, false, false, null, ""))

    init {
        // Runs once per view model instance, not per recomposition, and is cancelled when the view
        // model is cleared.
        viewModelScope.launch {
            getPanCardInfoSuspend()
        }
    }
}
