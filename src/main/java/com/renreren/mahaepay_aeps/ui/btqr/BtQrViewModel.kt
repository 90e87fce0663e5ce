/*
 * Holds the BT QR screen state: a UiModel that starts not loading, a text flow that starts empty,
 * and the injected use case and session preferences.
 */
package com.renreren.mahaepay_aeps.ui.btqr

import androidx.lifecycle.ViewModel
import api2.SessionPreferences
import app.upi.BtQrUseCase
import com.renreren.shared.result.UiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class BtQrViewModel @Inject constructor(
    val repository: BtQrUseCase,
    val preferenceStorage: SessionPreferences
) : ViewModel() {
    val uiState = MutableStateFlow(UiModel<Any>(isLoading = false))
    val dataText = MutableStateFlow("")
}
