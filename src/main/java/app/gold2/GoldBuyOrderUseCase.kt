/*
 * Builds one argument string for a gold buy order from every payload field, sends it through the
 * repository's buyGold call with a fixed response field selection, and unwraps the result. Text
 * values are escaped and quoted, while the two user ids are inserted raw and unquoted. The
 * amountToBuy argument appears only for fixed-amount buys. A successful result returns its data,
 * and every other outcome is thrown to the caller.
 */
package app.gold2

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.gold.GoldService
import app.usecase.CoroutineUseCase
import com.renreren.model.BuyGoldOrder
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

class GoldBuyOrderUseCase(private val repository: GoldService,
                           dispatcherProvider: DispatcherProvider) : CoroutineUseCase<GoldBuyOrderPayload, BuyGoldOrder>(dispatcherProvider) {
    /**
     * Backslashes are escaped first, and quotes and line breaks after, so the backslashes added by
     * the later steps are not doubled; for example a"b becomes a\"b. A null value becomes the text
     * null, because toString is called on the nullable receiver.
     */
    private fun escapeGraphQl(value: Any?): String = value.toString()
        .replace("\\", "\\\\")
        .replace("\"", "\\\"")
        .replace("\n", "\\n")
        .replace("\r", "\\r")

    override suspend fun execute(payload: GoldBuyOrderPayload) : BuyGoldOrder {
        val maUserId = payload.mid
        val userId = payload.userId
        val extCustomerId = payload.extCustomerId
        val buyTypeValue = payload.buyTypeValue
        val bullionId = payload.bullionId
        val bullionName = payload.bullionName
        val bullionShortName = payload.bullionShortName
        val purityDisplayValue = payload.purityDisplayValue
        val purityValue = payload.purityValue
        val ratePerGram = payload.ratePerGram
        val amountToBuy = payload.amountToBuy
        // If buyTypeValue contains FixedAmount, an amountToBuy of 500 gives amountToBuy: "500",
        // placed directly before weightInGrams. Any other type, or a null one, gives a lone comma
        // instead, so no amount argument is sent.
        val buyMode = if (buyTypeValue.orEmpty().contains("FixedAmount")) { "amountToBuy: \"${escapeGraphQl(amountToBuy)}\"" } else { "," }
        val weightInGrams = payload.weightInGrams
        val actualAmount = payload.actualAmount
        val totalGstTaxRate = payload.totalGstTaxRate
        val totalOrderAmount = payload.totalOrderAmount
        val rateTypeValue = payload.rateTypeValue
        val rateId = payload.rateId
        val sTaxName = payload.sTaxName
        val sTaxPercent = payload.sTaxPercent
        val sTaxCode = payload.sTaxCode
        val cTaxName = payload.cTaxName
        val cTaxPercent = payload.cTaxPercent
        val cTaxCode = payload.cTaxCode
        val customerName = payload.customerName
        val customerMobile = payload.customerMobile
        val extAgentId = payload.extAgentId
        val securityPin = payload.securityPin

        // The argument names and their order are written out by hand, so a renamed server field
        // must also be changed in this string. The pin is sent under the key security_pin.
        val requestBody = "(ma_user_id:${maUserId},userid:${userId},extCustomerId:\"${escapeGraphQl(extCustomerId)}\", buyTypeValue:\"${escapeGraphQl(buyTypeValue)}\"," +
                "bullionId: \"${escapeGraphQl(bullionId)}\", bullionName: \"${escapeGraphQl(bullionName)}\", bullionShortName: \"${escapeGraphQl(bullionShortName)}\"," +
                "purityDisplayValue: \"${escapeGraphQl(purityDisplayValue)}\",purityValue:\"${escapeGraphQl(purityValue)}\", ratePerGram: \"${escapeGraphQl(ratePerGram)}\"," +
                "${buyMode}weightInGrams: \"${escapeGraphQl(weightInGrams)}\", actualAmount: \"${escapeGraphQl(actualAmount)}\"," +
                " totalGstTaxRate: \"${escapeGraphQl(totalGstTaxRate)}\",totalOrderAmount: \"${escapeGraphQl(totalOrderAmount)}\"," +
                " rateTypeValue: \"${escapeGraphQl(rateTypeValue)}\", rateId: \"${escapeGraphQl(rateId)}\",sTaxName: \"${escapeGraphQl(sTaxName)}\"," +
                "sTaxPercent: \"${escapeGraphQl(sTaxPercent)}\",sTaxCode: \"${escapeGraphQl(sTaxCode)}\",cTaxName: \"${escapeGraphQl(cTaxName)}\"," +
                "cTaxPercent: \"${escapeGraphQl(cTaxPercent)}\",cTaxCode: \"${escapeGraphQl(cTaxCode)}\",customerName: \"${escapeGraphQl(customerName)}\"," +
                "customerMobile: \"${escapeGraphQl(customerMobile)}\",extAgentId: \"${escapeGraphQl(extAgentId)}\",security_pin:\"${escapeGraphQl(securityPin)}\")"

        val successCodeList = "{status,respcode,message,buyOrderResponse{transaction_id}}"
        val basePayload =
            Payload(requestBody, successCodeList, "buyGoldOrder", false)
        val result = repository.buyGold(basePayload)
        // Error rethrows the repository's exception unchanged. Loading has no data to return, so
        // it becomes a generic AppException.
        return when (result) {
            is Result.Success<BuyGoldOrder> -> {
                result.data
            }
            is Result.Error -> {
                throw result.exception
            }

            is Result.Loading -> {
                throw AppException("Something went wrong")
            }
        }
    }
}
