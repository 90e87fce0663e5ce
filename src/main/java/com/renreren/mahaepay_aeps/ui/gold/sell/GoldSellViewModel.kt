/*
 * Holds the state of the gold sell flow. It exposes the sell estimate through uiState and keeps
 * the bullion rate, estimate and order payload in mutable fields for callers to set and read. It
 * defines no methods of its own.
 */
package com.renreren.mahaepay_aeps.ui.gold.sell

import androidx.lifecycle.ViewModel
import api2.SessionPreferences
import com.renreren.model.BullionRateDetails
import com.renreren.model.SellEstimateDetails
import com.renreren.shared.result.UiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import gold.sell.GetEstimateCostSellUseCase
import gold.sell.GoldSellOrderPayload
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class GoldSellViewModel @Inject constructor(
    val sellRepository: GetEstimateCostSellUseCase,
    val preferenceStorage: SessionPreferences,
) : ViewModel() {

    /**
     * Starts as an empty UiModel, so observers get a value before any estimate arrives.
     */
    val uiState = MutableStateFlow(UiModel<SellEstimateDetails>())
    /**
     * This stays null until a caller assigns it, as do the two fields below.
     */
    var bullionRate: BullionRateDetails? = null
    var sellEstimate: SellEstimateDetails? = null
    var sellDataSource: GoldSellOrderPayload? = null
}
