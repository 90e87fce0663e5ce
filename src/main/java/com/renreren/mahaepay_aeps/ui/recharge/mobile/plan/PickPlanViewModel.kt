package com.renreren.mahaepay_aeps.ui.recharge.mobile.plan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.SessionPreferences
import app.interceptor.CryptoUtils
import com.renreren.mahaepay_aeps.ui.model.recharge.PhoneDthData
import com.renreren.model.recharge.PlanItem
import com.renreren.model.recharge.UiHelperOperator
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import recharge.DoRechargePayload
import recharge.RechargeRepository

class PickPlanViewModel(
    val preferenceStorage: SessionPreferences,
    val rechargeRepository: RechargeRepository
) : ViewModel() {

    var uiHelperOperator: UiHelperOperator? = null

    var selectedPlan: PlanItem? = null

    var payload: DoRechargePayload? = null

    /**
     * Both models start not loading, so nothing shows a spinner until a load begins.
     */
    val primaryUiModel: MutableStateFlow<UiModel<Any?>> = MutableStateFlow(UiModel<Any?>(isLoading = false))
    val secondaryUiModel: MutableStateFlow<UiModel<Any?>> = MutableStateFlow(UiModel<Any?>(isLoading = false))

    val items = ArrayList<Any>()

    /**
     * Empty placeholder until the fragment supplies the chosen number.
     */
    val phoneData: MutableStateFlow<PhoneDthData> =
        MutableStateFlow(PhoneDthData("", 0, "", "", 0, "", "", 0, "", ""))

    // The payload is built in a coroutine; the returned value is whatever was built before it completes.
    fun generatePayload(): DoRechargePayload? {

        // Generated before launching, so each call gets a fixed id even if the coroutine runs
        // later.
        val appTxnId = CryptoUtils.generateTransactionId(4)

        viewModelScope.launch {
            // first() takes one snapshot of each preference rather than following updates; with no
            // selected plan, amount becomes the text "null" and the title and description fall
            // back to empty.
            payload = DoRechargePayload(
                retryCount = preferenceStorage.retryCount.first(),
                loginTime = preferenceStorage.lastSyncTime.first(),
                amount = selectedPlan?.amount.toString(),
                customParam = "",
                mobileNumber =  phoneData.value.mobile,
                mobileNumber2 = phoneData.value.amountValidation ?: "",
                ApiCallcode = phoneData.value.type,
                billOperator = selectedPlan?.title ?: "",
                billerId = phoneData.value.billerMasterId ?: 0,
                customerId = phoneData.value.billerName ?: "",
                appTxnId = appTxnId,
                wallet = phoneData.value.circle,
                walletBal = selectedPlan?.description ?: "",
            )
        }
        return payload
    }
}
