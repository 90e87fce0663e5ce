/*
 * Holds the form state for the personal details step, covering the province, city, PIN code and
 * Aadhaar fields, plus a UI state flow. Creating the view model launches getPersonalInfo once in
 * viewModelScope.
 */
package com.renreren.mahaepay_aeps.ui.lead.kyc.personal

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.SessionPreferences
import app.kyc2.getPersonalInfo
import app.lead.LeadRepository
import kyc.PersonalInfoUseCase
import app.ui.AadhaarFieldState
import app.ui.FormField
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PersonalInfoViewModel(val preferenceStorage: SessionPreferences, personalInfoUseCase: PersonalInfoUseCase, val repository: LeadRepository) : ViewModel() {
    val uiState = MutableStateFlow(UiModel<Any>(null, false, false, null, ""))
    val provinceState = FormField()
    /**
     * Province and city each pair a FormField with a separate Compose string state, initially
     * empty, that holds their id.
     */
    val provinceId = mutableStateOf("")
    val cityState = FormField()
    val cityId = mutableStateOf("")
    val pinCode = FormField(null, 6, 6)
    var aadhaarNo = AadhaarFieldState(maxLength = 12)

    init {
        viewModelScope.launch {
            getPersonalInfo()
        }
    }
}
