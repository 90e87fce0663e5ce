package com.renreren.mahaepay_aeps.ui.gold.buy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renreren.model.BullionRateDetails
import com.renreren.model.EstimationBuyDetails
import com.renreren.model.EstimationType
import com.renreren.model.GoldEstimatePayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import app.gold2.GetEstimateCostBuyUseCase
import app.gold2.GetGoldBalanceUseCase
import app.gold2.GoldBuyOrderPayload
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import api2.SessionPreferences

class GoldBuyViewModel(
    private val buyRepository: GetGoldBalanceUseCase,
    private val goldRepository: GetEstimateCostBuyUseCase,
    private val preferenceStorage: SessionPreferences,
) : ViewModel() {

    val uiState: MutableStateFlow<UiModel<String>> =
        MutableStateFlow(UiModel())

    private var uiState2: GoldBuyOrderPayload? = null
    var estimation: EstimationBuyDetails? = null
    var bullionRate: BullionRateDetails? = null


    /**
     * Callers may set only one of amount or weightInGrams; the other reaches the payload as an
     * empty string.
     */
    fun placeBuyOrder(amount: String = "", buyType: String, weightInGrams: String = "") {
        // A fresh UiModel is set before launching, which also clears any earlier result or
        // message.
        this.uiState.value = UiModel<String>().copy(isLoading = true)
        viewModelScope.launch {

            when (val result = goldRepository.invoke(
                GoldEstimatePayload(
                    amount = amount,
                    weightInGrams = weightInGrams
                ),
                EstimationType.BUY,
                buyType
            )) {
                is Result.Success -> {
                    // Stored before NAV_ORDER is emitted, so a collector reacting to it already
                    // finds estimation set.
                    estimation = result.data
                    this@GoldBuyViewModel.uiState.value = uiState.value.copy(
                        isLoading = false,
                        result = UiModel.Result.NAV_ORDER
                    )
                }
                is Result.Exception -> {
                    // A null message still becomes the text "null" here.
                    this@GoldBuyViewModel.uiState.value = uiState.value.copy(
                        isLoading = false,
                        result = UiModel.Result.API_ERROR,
                        message = result.message.toString()
                    )
                }
            }

        }
    }
}
