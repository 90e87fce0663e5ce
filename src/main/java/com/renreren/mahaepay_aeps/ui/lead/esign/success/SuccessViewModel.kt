/*
 * Holds only private state, so it exposes nothing to the fragment that creates it through
 * viewModels().
 */
package com.renreren.mahaepay_aeps.ui.lead.esign.success

import androidx.lifecycle.ViewModel
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow

class SuccessViewModel() : ViewModel() {
    private val _uiState = MutableStateFlow(UiModel(isLoading = false, content = ""))

}
