/*
 * Holds the DTH recharge screen state in a MutableStateFlow of UiModel, which starts as not
 * loading with no error. The session preferences and the operator-details use case are kept as
 * public constructor properties.
 */
package com.renreren.mahaepay_aeps.ui.recharge.dth

import androidx.lifecycle.ViewModel
import api2.SessionPreferences
import recharge.RechargeOperatorDetailsUseCase
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow

class DthRechargeViewModel(
    val preferenceStorage: SessionPreferences,
    val rechargeOperatorDetailsUseCase: RechargeOperatorDetailsUseCase
) : ViewModel() {
    val uiState: MutableStateFlow<UiModel<Any>> =
        MutableStateFlow(UiModel(isLoading = false, error = null))

}
