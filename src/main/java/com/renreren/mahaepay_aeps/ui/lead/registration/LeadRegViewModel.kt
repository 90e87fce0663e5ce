/*
 * Keeps registration screen state on top of StatusViewModel: uiState starts not loading with empty
 * data, and payload must be assigned before any read.
 */
package com.renreren.mahaepay_aeps.ui.lead.registration

import app.hilt.StatusViewModel
import com.renreren.model.MobileNumberPayload
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow
import usecase.MobileNumberUseCase

class LeadRegViewModel(val leadRepository: MobileNumberUseCase) : StatusViewModel() {
    val uiState = MutableStateFlow(UiModel<String>(isLoading = false, data = ""))
    lateinit var payload: MobileNumberPayload

}
