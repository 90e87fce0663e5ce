/*
 * Holds the insurance (LIC) recharge screen's state: the picked provider, a bill payload, UI state
 * flows for the insurance and state steps, and the plan and provider lists the screen shows. A
 * request id is made once per instance. The provider list work is started in viewModelScope at
 * creation. The provider accessor may be read only after uiHelperProvider is assigned.
 */
package com.renreren.mahaepay_aeps.ui.recharge.insurance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.insurance.usecase.LicBillPayLoad as LicBillPayload
import app.insurance.usecase.LicDetailsUseCase
import app.insurance.usecase.LicProviderUseCase
import api2.SessionPreferences
import app.interceptor.CryptoUtils
import app.insurance.recharge.ProviderListCoroutine
import com.renreren.mahaepay_aeps.util.ClickType
import com.renreren.model.recharge.UiHelperProvider
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class InsuranceRechargeViewModel(
    val planRepository: LicProviderUseCase,
    val dataSource: LicDetailsUseCase,
    val preferenceStorage: SessionPreferences,
) : ViewModel() {

    var insuranceRepository: LicBillPayload? = null

    var uiHelperProvider: UiHelperProvider? = null

    /**
     * Starts idle with an empty message. stateUiState starts idle without one.
     */
    val insuranceUiState = MutableStateFlow(UiModel<Any>(isLoading = false, message = ""))
    val stateUiState = MutableStateFlow(UiModel<Any>(isLoading = false))
    val planListState = MutableStateFlow(emptyList<DynamicInput>())
    val providerListState = MutableStateFlow(emptyList<DynamicInput>())

    /** The board picked in the form. */
    val provider: UiHelperProvider get() = uiHelperProvider!!

    var loaded: Boolean = false

    /**
     * Computed once when the ViewModel is created, so it stays the same across configuration
     * changes for this screen instance.
     */
    val requestId = CryptoUtils.generateTransactionId(4)

    var clickType = MutableLiveData(ClickType.INITIAL).apply { value = ClickType.INITIAL }

    init {
        // The launched job lives in viewModelScope and is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            ProviderListCoroutine(this@InsuranceRechargeViewModel)
        }
    }
}
