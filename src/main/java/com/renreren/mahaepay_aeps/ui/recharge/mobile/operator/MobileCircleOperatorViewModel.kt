/*
 * Serves the operator and circle pickers, with each fragment getting its own instance. It holds
 * the number's data and two list states, and each list starts as a UiModel that is not loading. On
 * creation it hands itself to two loaders, which publish into those flows. The typed properties
 * circles and operators are the same flow objects as circleListState and uiState, seen with a list
 * type.
 */
package com.renreren.mahaepay_aeps.ui.recharge.mobile.operator

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.model.recharge.PhoneDthData
import com.renreren.shared.result.UiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import api2.SessionPreferences
import recharge.RechargeCircleUseCase
import recharge.RechargePayeeIdUseCase
import app.state2.CircleListLoader
import app.state2.OperatorsListLoader
import com.renreren.model.recharge.BillerDetails
import com.renreren.model.recharge.CircleDetails

@HiltViewModel
class MobileCircleOperatorViewModel @Inject constructor(
    val preferenceStorage: SessionPreferences,
    val circleUseCase: RechargeCircleUseCase,
    val payeeIdUseCase: RechargePayeeIdUseCase,
) : ViewModel() {

    val uiState = MutableStateFlow(UiModel<Any>(isLoading = false))

    val circleListState = MutableStateFlow(UiModel<Any>(isLoading = false))

    /**
     * Both fragments replace this value from their arguments in onCreateView.
     */
    val phoneDthState = MutableStateFlow(PhoneDthData("", 0, "", "", 0, "", "", 0, "", ""))

    // The names the pickers read: the number's data, and the two lists the loaders publish.
    val phoneDthData: MutableStateFlow<PhoneDthData> get() = phoneDthState

    /**
     * Generics are erased, so this cast does not check the element type at runtime. A value
     * written through circles is the same value circleListState holds.
     */
    @Suppress("UNCHECKED_CAST")
    val circles: MutableStateFlow<UiModel<List<CircleDetails>>>
        get() = circleListState as MutableStateFlow<UiModel<List<CircleDetails>>>

    /**
     * operators and uiState are one flow, so whatever a loader publishes as operators is what
     * uiState holds.
     */
    @Suppress("UNCHECKED_CAST")
    val operators: MutableStateFlow<UiModel<List<BillerDetails>>>
        get() = uiState as MutableStateFlow<UiModel<List<BillerDetails>>>

    init {
        // Two separate launches let the operator and circle lists load at the same time instead of
        // one after the other. Both are cancelled when the view model is cleared.
        viewModelScope.launch {
            OperatorsListLoader(this@MobileCircleOperatorViewModel).load()
        }

        viewModelScope.launch {
            CircleListLoader(this@MobileCircleOperatorViewModel).load()
        }
    }

}
