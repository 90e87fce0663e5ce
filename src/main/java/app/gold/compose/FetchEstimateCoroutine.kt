/*
 * Requests a cost estimate for a gold purchase from the view model's current bullion rate and the
 * entered value, then stores and publishes the result. When bullionRate is null it returns at once
 * and changes no state. Otherwise it reads mid and userId from preferences, builds the estimate
 * payload and calls goldRepository. A success is kept in estimation and published as a success
 * model, and an error is published with a mapped status and message.
 */
package app.gold.compose

import com.renreren.mahaepay_aeps.ui.gold.buy.GoldBuyViewModel
import com.renreren.model.GoldGetEstimateCostBuyPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first
import mapper.ErrorStatusMapper

/**
 * buyType is matched by substring, so a buyType such as "AMOUNT" with amount "500" sends "500" as
 * the amount and null as the grams, while a buyType without "AMOUNT" sends the same "500" as grams
 * instead.
 */
class FetchEstimateCoroutine(
    private val buyViewModel: GoldBuyViewModel,
    private val buyType: String,
    private val amount: String?,
    private val customerName: String
) {

    suspend operator fun invoke() {
        // Nothing to estimate until a bullion rate has been loaded
        val estimateData = buyViewModel.bullionRate ?: return
        val mid = buyViewModel.preferenceStorage.mid.first()
        val userId = buyViewModel.preferenceStorage.userId.first()
        // Arguments are positional and ordered differently from the buy-order payload: cTaxName
        // comes before cTaxPercent, cTaxCode after the purity values, and extAgentId last.
        val payload = GoldGetEstimateCostBuyPayload(
            mid,
            userId,
            estimateData.extCustomerId,
            // The entered value is the amount for an AMOUNT buy, else the grams.
            if (buyType.contains("AMOUNT")) amount else null,
            if (buyType.contains("AMOUNT")) null else amount,
            buyType,
            estimateData.bullionId,
            estimateData.bullionName,
            estimateData.ratePerGm,
            estimateData.rateType,
            estimateData.rateId,
            estimateData.taxRates.sTaxName,
            estimateData.taxRates.sTaxPercent,
            estimateData.taxRates.sTaxCode,
            estimateData.taxRates.cTaxName,
            estimateData.taxRates.cTaxPercent,
            estimateData.bullionShortName,
            estimateData.purityDisplayValue,
            estimateData.purityValue,
            estimateData.taxRates.cTaxCode,
            estimateData.extAgentId)
        when (val result =
            buyViewModel.goldRepository(payload)) {
            is Result.Success -> {
                // estimation is assigned before uiState changes, so code reacting to the new
                // success state finds it already filled.
                buyViewModel.estimation = result.data
                val model = UiModel<Any>(Status.SUCCESS, false, false, null, result.data)
                model.successEnabled = true
                buyViewModel.uiState.value = model
            }

            is Result.Error -> {
                // An error leaves estimation as it was, so any earlier estimate stays in place.
                val status = ErrorStatusMapper.toStatus(result)
                val model = UiModel<Any>(status, false, false, result.exception.message, null)
                model.errorEnabled = true
                buyViewModel.uiState.value = model
            }
            is Result.Loading -> Unit
        }
    }
}
