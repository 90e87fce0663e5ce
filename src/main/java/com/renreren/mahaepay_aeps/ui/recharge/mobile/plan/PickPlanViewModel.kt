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
import app.recharge.data.RechargeRepository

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
                mid = preferenceStorage.retryCount.first(),
                userId = preferenceStorage.lastSyncTime.first(),
                amount = selectedPlan?.amount.toString(),
                pin = "",
                mobile = phoneData.value.mobile,
                amountValidation = phoneData.value.amountValidation ?: "",
                type = phoneData.value.type,
                planName = selectedPlan?.planName ?: "",
                billerMasterId = phoneData.value.billerMasterId ?: 0,
                billerName = phoneData.value.billerName ?: "",
                aggregatorOrderId = appTxnId,
                circleName = phoneData.value.circle,
                planDescription = selectedPlan?.description ?: "",
            )
        }
        return payload
    }
}
