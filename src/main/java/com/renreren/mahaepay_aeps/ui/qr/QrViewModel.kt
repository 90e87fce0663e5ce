/*
 * Holds the QR screen's state. On creation, it reads the first session key from preferences into
 * qrData.
 */
package com.renreren.mahaepay_aeps.ui.qr

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.SessionPreferences
import app.upi.UpdateUpiClickUseCase
import app.upi.UpiDataUseCase
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class QrViewModel(
    val repository: UpiDataUseCase,
    val useCase: UpdateUpiClickUseCase,
    val preferenceStorage: SessionPreferences,
) : ViewModel() {

    val uiState = MutableStateFlow(UiModel<Any>(isLoading = false))
    val qrData = MutableLiveData<String>()

    init {
        viewModelScope.launch {
            preferenceStorage.getSessionKey().first().let {
                // A null key is stored as an empty string, so observers of qrData always receive a
                // non-null value.
                qrData.value = it ?: ""
            }
        }
    }
}
