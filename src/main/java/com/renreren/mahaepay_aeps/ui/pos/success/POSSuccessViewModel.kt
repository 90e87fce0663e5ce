/*
 * Carries the activated POS device from the success fragment to its screen, alongside an idle UI
 * state flow.
 */
package com.renreren.mahaepay_aeps.ui.pos.success

import androidx.lifecycle.ViewModel
import com.renreren.mahaepay_aeps.ui.model.pos.ActivatedPOSDetails
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow

class POSSuccessViewModel : ViewModel() {

    /**
     * Reading this before the fragment assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var posDeviceData: ActivatedPOSDetails

    val uiState = MutableStateFlow(UiModel<Any>(isLoading = false, message = ""))

    /** The activated device the fragment handed over. */
    fun requirePosDeviceData(): ActivatedPOSDetails = posDeviceData
}
