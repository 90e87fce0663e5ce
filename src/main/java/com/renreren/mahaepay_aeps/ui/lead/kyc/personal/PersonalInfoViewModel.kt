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
import com.renreren.model.GetPersonalInfoResponse
import com.renreren.shared.result.UiModel
import fq.l0_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PersonalInfoViewModel(private val preferenceStorage: SessionPreferences, personalInfoUseCase: PersonalInfoUseCase, private val repository: LeadRepository) : ViewModel() {
    val uiState = MutableStateFlow(UiModel<GetPersonalInfoResponse>(null, false, false, null, ""))
    val firstInput = FormField()
    val firstValue = mutableStateOf("")
    val secondInput = FormField()
    val secondValue = mutableStateOf("")
    val thirdInput = FormField(6, 6, null)
    /**
     * Aadhaar input is capped at 12 digits.
     */
    var aadhaarNo = AadhaarFieldState(maxDigits = 12)

    init {
        // The info load starts once at construction on the given context and is cancelled with the
        // view model.
        viewModelScope.launch(l0_2.c) {
            getPersonalInfo()
        }
    }
}
