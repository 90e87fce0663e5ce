/*
 * Keeps the registration success screen's state in a StateFlow that
 * GoldRegistrationSuccessFragment fills from its navigation arguments.
 */
package com.renreren.mahaepay_aeps.ui.gold.register

import app.hilt.StatusViewModel
import com.renreren.mahaepay_aeps.ui.model.gold.GoldRegisterCustomerDetails
import com.renreren.shared.result.UiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class GoldRegistrationSuccessViewModel @Inject constructor() : StatusViewModel() {

    /**
     * Starts with a null status until the fragment replaces it.
     */
    val resultState = MutableStateFlow(UiModel<GoldRegisterCustomerDetails>(null, false))
}
