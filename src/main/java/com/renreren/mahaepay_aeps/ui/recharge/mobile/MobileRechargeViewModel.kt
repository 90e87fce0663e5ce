/*
 * Keeps the mobile recharge screen's state as one UiModel flow, which starts out not loading. It
 * exposes the injected session preferences and operator details use case, but calls neither of
 * them here.
 */
package com.renreren.mahaepay_aeps.ui.recharge.mobile

import androidx.lifecycle.ViewModel
import com.renreren.shared.result.UiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import recharge.RechargeOperatorDetailsUseCase
import api2.SessionPreferences

@HiltViewModel
class MobileRechargeViewModel @Inject constructor(
    val preferenceStorage: SessionPreferences,
    val operatorDetailsUseCase: RechargeOperatorDetailsUseCase
) : ViewModel() {

    val uiState = MutableStateFlow(UiModel<Any>(isLoading = false))

}
