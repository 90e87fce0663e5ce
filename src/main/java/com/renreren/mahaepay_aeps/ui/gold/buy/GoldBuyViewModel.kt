package com.renreren.mahaepay_aeps.ui.gold.buy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renreren.model.BullionRateDetails
import com.renreren.model.EstimationBuyDetails
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import app.gold2.GetEstimateCostBuyUseCase
import app.gold2.GetGoldBalanceUseCase
import app.gold2.GoldBuyOrderPayload
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import api2.SessionPreferences

class GoldBuyViewModel(
    val customerRepository: GetGoldBalanceUseCase,
    val goldRepository: GetEstimateCostBuyUseCase,
    val preferenceStorage: SessionPreferences,
) : ViewModel() {

    val uiState: MutableStateFlow<UiModel<Any>> =
        MutableStateFlow(UiModel())

    var buyOrderPayload: GoldBuyOrderPayload? = null
    var estimation: EstimationBuyDetails? = null
    var bullionRate: BullionRateDetails? = null


    /**
     * Callers may set only one of amount or weightInGrams; the estimate is asked for the one given
     * (FetchEstimateCoroutine), by the buy type chosen.
     */
    fun placeBuyOrder(amount: String = "", buyType: String, weightInGrams: String = "") {
        viewModelScope.launch {
            app.gold.compose.FetchEstimateCoroutine(this@GoldBuyViewModel, buyType,
                amount.ifEmpty { weightInGrams }, bullionRate?.customerName ?: "")()
        }
    }

    /** Asks the estimate for the amount (AMOUNT) or the grams (WEIGHT) entered. */
    fun estimate(type: BuyType, value: String?) = if (type == BuyType.AMOUNT) {
        placeBuyOrder(amount = value.orEmpty(), buyType = type.value)
    } else {
        placeBuyOrder(buyType = type.value, weightInGrams = value.orEmpty())
    }

    /** The customer's gold and wallet balance before buying (FetchBalanceCoroutine). */
    suspend fun fetchBalance() = app.gold.compose.FetchBalanceCoroutine(this)()
}
