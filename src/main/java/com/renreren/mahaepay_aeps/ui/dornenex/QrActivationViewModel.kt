/*
 * Holds QR activation state, with session preferences and the activation use case injected.
 * Submission passes this model and the VPA to SubmitEventCoroutine and invokes the result with
 * viewModelScope.
 */
package com.renreren.mahaepay_aeps.ui.dornenex

import androidx.lifecycle.ViewModel
import api2.SessionPreferences
import app.upi.ActivateQrUseCase
import com.renreren.shared.result.UiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.viewModelScope
import app.dornenex.SubmitEventCoroutine
import javax.inject.Inject

@HiltViewModel
class QrActivationViewModel @Inject constructor(
    val preferenceStorage: SessionPreferences,
    val dataSource: ActivateQrUseCase,
) : ViewModel() {

    /**
     * Public and mutable, so any holder of this model can write it as well as read it.
     */
    val uiState = MutableStateFlow(UiModel<String>(loading = false))

    /** Activates the UPI QR for the given UPI ID (checkvpa). */
    suspend fun submitQrActivation(vpa: String) = SubmitEventCoroutine(this, vpa)(viewModelScope)
}
