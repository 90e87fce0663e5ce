package com.renreren.mahaepay_aeps.ui.lead.registration

import app.hilt.StatusViewModel
import com.renreren.model.MobileNumberPayload
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow
import usecase.MobileNumberUseCase

class LeadRegViewModel(private val leadRepository: MobileNumberUseCase) : StatusViewModel() {
    /**
     * The screen state begins idle, with loading off and empty data.
     */
    val uiState = MutableStateFlow(UiModel<String, String, String>(isLoading = false, data = ""))
    var mobileNumberPayload: MobileNumberPayload? = null

}
