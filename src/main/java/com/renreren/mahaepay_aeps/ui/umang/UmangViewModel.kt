/*
 * Holds the Umang screen state in uiState, which starts as not loading with an empty message. On
 * creation the ViewModel runs UmangInitAction on itself in viewModelScope.
 */
package com.renreren.mahaepay_aeps.ui.umang

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.SessionPreferences
import app.umang.UmangInitAction
import app.umang2.UmangDataUseCase
import com.renreren.model.GetUmangIframe
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class UmangViewModel(
    val repository: UmangDataUseCase,
    val preferenceStorage: SessionPreferences
) : ViewModel() {
    val uiState = MutableStateFlow(UiModel<GetUmangIframe>(isLoading = false, message = ""))

    init {
        viewModelScope.launch {
            UmangInitAction(this@UmangViewModel)()
        }
    }
}
