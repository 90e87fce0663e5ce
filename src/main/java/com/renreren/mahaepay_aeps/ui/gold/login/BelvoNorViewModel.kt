/*
 * Holds a UI state flow and forwards an OTP request for a mobile number to requestOtp, passing
 * this view model along.
 */
package com.renreren.mahaepay_aeps.ui.gold.login

import com.renreren.shared.result.UiModel
import domain.gold.login.GoldRequestOtpUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import api2.SessionPreferences
import app.hilt.StatusViewModel

class BelvoNorViewModel(
    val preferenceStorage: SessionPreferences,
    val loginRepository: GoldRequestOtpUseCase,
) : StatusViewModel() {

    val uiState: MutableStateFlow<UiModel<Any>> =
        MutableStateFlow(UiModel())

    suspend fun requestOtpGold(mobile: String) = belvonor.requestOtp(this, mobile)

}
