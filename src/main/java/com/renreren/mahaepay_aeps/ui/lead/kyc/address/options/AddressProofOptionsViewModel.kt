/*
 * Holds only a UI state flow for the address-proof options screen, starting idle with an empty
 * message; no dependencies are injected.
 */
package com.renreren.mahaepay_aeps.ui.lead.kyc.address.options

import androidx.lifecycle.ViewModel
import com.renreren.shared.result.UiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class AddressProofOptionsViewModel @Inject constructor() : ViewModel() {
    val uiState = MutableStateFlow(UiModel<Any>(isLoading = false, message = ""))
}
