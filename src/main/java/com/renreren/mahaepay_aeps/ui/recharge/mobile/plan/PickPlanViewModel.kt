/*
 * Holds the state of the plan picker: the phone or DTH data, the plan lists shown on screen and
 * the chosen plan. It builds the recharge payload from these. The screen reads several properties
 * that are only aliases of the same flows and list. Search, selection and PIN launch each hand off
 * to a helper object made on every call with this view model. generatePayload reads phoneData and
 * selectedPlan, so both should be set before it is called.
 */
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
import app.recharge.NavigationEvent
import app.recharge.PinLauncher
import app.recharge.PlanSearchHandler
import app.recharge.PlanSelectAction
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.renreren.model.recharge.RechargePlanItems

class PickPlanViewModel(
    val preferenceStorage: SessionPreferences,
    val rechargeRepository: RechargeRepository
) : ViewModel() {

    var uiHelperOperator: UiHelperOperator? = null

    /**
     * Read by generatePayload for the amount, plan name and description; null gives the fallbacks
     * noted there.
     */
    var selectedPlan: PlanItem? = null

    var payload: DoRechargePayload? = null

    /**
     * Both lists start as not loading and with no data.
     */
    val primaryUiModel: MutableStateFlow<UiModel<List<RechargePlanItems>>> = MutableStateFlow(UiModel(isLoading = false))
    val secondaryUiModel: MutableStateFlow<UiModel<List<PlanItem>>> = MutableStateFlow(UiModel(isLoading = false))

    val items = ArrayList<PlanItem>()

    /**
     * Blank strings and zeros until the fragment puts in the real data.
     */
    val phoneData: MutableStateFlow<PhoneDthData> =
        MutableStateFlow(PhoneDthData("", 0, "", "", 0, "", "", 0, "", ""))

    /** The merchant's ids, read from the session when the plans load. */
    var mid = 0
    var userId = 0

    /**
     * Every call makes a new aggregatorOrderId, so two calls give payloads with different ids.
     */
    fun generatePayload(): DoRechargePayload? {

        val appTxnId = CryptoUtils.generateTransactionId(4)

        run {
            // With no selected plan, amount becomes the text "null" and the title and description
            // fall back to empty.
            payload = DoRechargePayload(
                mid = mid,
                userId = userId,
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
        // Returns the payload just stored in the field, so the field and the result match.
        return payload
    }

    // The names the plan screen uses.
    val phoneDthState: MutableStateFlow<PhoneDthData> get() = phoneData
    val rechargePlans: MutableStateFlow<UiModel<List<RechargePlanItems>>> get() = primaryUiModel
    /**
     * planResults and plansState are the same flow, so a value set through one is seen through the
     * other.
     */
    val planResults: MutableStateFlow<UiModel<List<PlanItem>>> get() = secondaryUiModel
    val plansState: MutableStateFlow<UiModel<List<PlanItem>>> get() = secondaryUiModel
    /**
     * A read-only view of items; changes made to items show through it.
     */
    val allPlans: List<PlanItem> get() = items

    fun search(text: String) = PlanSearchHandler(this)(text)

    fun select(item: PlanItem, onEvent: (NavigationEvent.NavigateHome) -> Unit) = PlanSelectAction(this, item, onEvent)()

    /**
     * Goes through generatePayload, so each call also gives a new transaction id.
     */
    fun getDoRechargePayload() = generatePayload()

    fun onPlanEvent(event: NavigationEvent.NavigateHome, context: Context, launcher: ActivityResultLauncher<Intent>) =
        PinLauncher(this, context, launcher)(event)
}
