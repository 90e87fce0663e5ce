/*
 * Turns an estimate into the buy-order payload held by the view model, with no repository call and
 * no uiState change. mid and userId come from preferences. Customer name and mobile come from
 * bullionRate. Every other field, including the buy and rate types and all tax values, is copied
 * from the estimate. The new payload replaces whatever buyOrderPayload held before.
 */
package app.gold.compose

import app.gold2.GoldBuyOrderPayload
import com.renreren.mahaepay_aeps.ui.gold.buy.GoldBuyViewModel
import com.renreren.model.EstimationBuyDetails
import kotlinx.coroutines.flow.first

/**
 * Copies a completed estimate into a GoldBuyOrderPayload and stores it in buyOrderPayload. Only the user
 * id and type come from preferences; customer fields come from the view model's bullion rate.
 */
class GenerateBuyPayloadCoroutine(
    private val buyViewModel: GoldBuyViewModel,
    private val estimationDetails: EstimationBuyDetails
) {

    suspend operator fun invoke() {
        val mid = buyViewModel.preferenceStorage.mid.first()
        val userId = buyViewModel.preferenceStorage.userId.first()
        val buyType = estimationDetails.buyTypeValue
        val extCustomerId = estimationDetails.extCustomerId
        val bullionId = estimationDetails.bullionId
        val bullionName = estimationDetails.bullionName
        val ratePerGm = estimationDetails.ratePerGram
        // Weight and amount are both copied from the estimate as given. Which one the user entered
        // is not checked again here.
        val totalWeight = estimationDetails.weightInGrams
        val amount = estimationDetails.amountToBuy
        val actualAmount = estimationDetails.actualAmount
        val totalGst = estimationDetails.totalGstTaxRate
        // amountPayable, actualAmount and the total GST rate are passed through separately. None
        // of them is recomputed from the others.
        val finalAmount = estimationDetails.amountPayable
        val rateType = estimationDetails.rateTypeValue
        val rateId = estimationDetails.rateId
        val sTaxName = estimationDetails.sTaxName
        val sTaxPercent = estimationDetails.sTaxPercent
        val sTaxCode = estimationDetails.sTaxCode
        val cTaxPercent = estimationDetails.cTaxPercent
        val cTaxCode = estimationDetails.cTaxCode
        val cTaxName = estimationDetails.cTaxName
        // Name and mobile are the only fields read from bullionRate. If it is null both become
        // null and the payload is still built, unlike the estimate step, which returns early.
        val customerName = buyViewModel.bullionRate?.customerName
        val customerMobile = buyViewModel.bullionRate?.customerMobile
        val extAgentId = estimationDetails.extAgentId
        val bullionShortName = estimationDetails.bullionShortName
        val purityDisplayValue = estimationDetails.purityDisplayValue
        val purityValue = estimationDetails.purityValue
        // Argument order differs from the estimate payload: buyType follows extCustomerId,
        // cTaxPercent and cTaxCode come before cTaxName, and the purity values sit just before the
        // final argument.
        buyViewModel.buyOrderPayload =  GoldBuyOrderPayload(
            mid,
            userId,
            extCustomerId,
            buyType,
            bullionId,
            bullionName,
            ratePerGm,
            totalWeight,
            amount,
            actualAmount,
            totalGst,
            finalAmount,
            rateType,
            rateId,
            sTaxName,
            sTaxPercent,
            sTaxCode,
            cTaxPercent,
            cTaxCode,
            cTaxName,
            customerName,
            customerMobile,
            extAgentId,
            bullionShortName,
            purityDisplayValue,
            purityValue,
            ""
        )
    }
}
