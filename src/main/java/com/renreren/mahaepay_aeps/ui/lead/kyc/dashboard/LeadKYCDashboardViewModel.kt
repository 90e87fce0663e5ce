/*
 * Mirrors three stored session flags into the dashboard's completion flags, which stay false until
 * the first stored value arrives. The pairing is: panCardCompleted follows locationEnabled,
 * addressProofCompleted follows biometricEnabled and storeImageCompleted follows otpVerified.
 */
package com.renreren.mahaepay_aeps.ui.lead.kyc.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.SessionPreferences
import com.renreren.shared.result.UiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LeadKYCDashboardViewModel @Inject constructor(
    val preferenceStorage: SessionPreferences
) : ViewModel() {

    val uiState = MutableStateFlow(UiModel<Any>(null, false, false, null, ""))
    val panCardCompleted = MutableStateFlow(false)
    val addressProofCompleted = MutableStateFlow(false)
    val storeImageCompleted = MutableStateFlow(false)

    init {
        // Each flag follows the stored value for as long as the view model lives
        viewModelScope.launch {
            preferenceStorage.locationEnabled.collect { panCardCompleted.value = it }
        }
        // Each collect runs in its own coroutine because collect suspends until its flow ends, so
        // a second collect in the same block would never start.
        viewModelScope.launch {
            preferenceStorage.biometricEnabled.collect { addressProofCompleted.value = it }
        }
        viewModelScope.launch {
            preferenceStorage.otpVerified.collect { storeImageCompleted.value = it }
        }
    }
}
