/*
 * Sends a new PIN and its confirmation to an OTP request use case and publishes the outcome as
 * UiModel state. onValidate first sets loading, then reads the user id and mid from session
 * preferences before calling the use case. Success stores the pin and exposes the returned string.
 */
package com.renreren.mahaepay_aeps.ui.pin.pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.SessionPreferences
import com.renreren.model.pin.SendOtp
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import pin.SendOtpUseCase

class PinViewModel(
    private val preferenceStorage: SessionPreferences,
    private val sendOtpUseCase: SendOtpUseCase
) : ViewModel() {
    /**
     * Starts as not loading, and each onValidate outcome replaces it with a fresh UiModel.
     */
    val uiState = MutableStateFlow(UiModel<String>(loading = false))
    /**
     * Set only on a successful result, so reading it earlier throws.
     */
    lateinit var confirmedPin: String

    fun onValidate(newPin: String, confirm: String) {
        uiState.value = UiModel(loading = true)
        viewModelScope.launch {
            val userId = preferenceStorage.userId.first()
            val mid = preferenceStorage.mid.first()
            val tResult = sendOtpUseCase(SendOtp(userId, mid, newPin, confirm))
            if (tResult is Result.Success) {
                confirmedPin = newPin
                // The success payload is cast to String, so any other type throws here.
                val uiModel = UiModel(loading = false, data = tResult.data as String)
                uiModel.isSuccessEnabled = true
                uiState.value = uiModel
            } else if (tResult is Result.Error) {
                val uiModel = UiModel<String>(loading = false, error = tResult.exception.message)
                uiModel.isErrorEnabled = true
                uiState.value = uiModel
            } else {
                uiState.value = UiModel(loading = false)
            }
        }
    }
}
