/*
 * Keeps the support detail state as a profile UI model, exposed as a state flow that starts with
 * loading set. Creating the view model starts initSupportList.
 */
package com.renreren.mahaepay_aeps.ui.support

import androidx.lifecycle.viewModelScope
import app.hilt.StatusViewModel
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import api2.SessionPreferences
import app.profile2.UserProfileUseCase
import support.initSupportList
import com.renreren.model.ProfileDetails

class SupportDetailViewModel(
    val repository: UserProfileUseCase,
    val preferenceStorage: SessionPreferences
) : StatusViewModel() {
    val _uiState = MutableStateFlow(UiModel<ProfileDetails>(loading = true))
    val uiState get() = _uiState

    init {
        // Launched in viewModelScope, so this work is cancelled when the view model is cleared.
        viewModelScope.launch { initSupportList() }
    }
}
