/*
 * Exposes one mutable UI state, starting as loading with Unit data; the class itself never updates
 * it.
 */
package com.renreren.mahaepay_aeps.ui.insurance.kotak

import androidx.lifecycle.ViewModel
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow

class KotakDashboardViewModel : ViewModel() {
    val uiState: MutableStateFlow<UiModel<Unit>> = MutableStateFlow(UiModel(isLoading = true, data = Unit))
}
