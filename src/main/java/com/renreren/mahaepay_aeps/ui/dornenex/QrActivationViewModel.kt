package com.renreren.mahaepay_aeps.ui.dornenex

import androidx.lifecycle.ViewModel
import api2.SessionPreferences
import app.upi.ActivateQrUseCase
import com.renreren.shared.result.UiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject

@HiltViewModel
class QrActivationViewModel @Inject constructor(
    private val preferenceStorage: SessionPreferences,
    private val dataSource: ActivateQrUseCase,
) : ViewModel() {

    /**
     * Starts idle, with no data and loading false.
     */
    private val _uiState = MutableStateFlow(UiModel<Unit>(loading = false))
    /**
     * Callers get a read-only view of the same flow.
     */
    val uiState: StateFlow<UiModel<Unit>> get() = _uiState
}
