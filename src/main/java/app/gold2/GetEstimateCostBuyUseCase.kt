/*
 * Builds the argument list of the getEstimateGoldCost query from the payload, sends it with a
 * fixed list of response fields through the service's estimateBuyCost, and returns the estimation
 * details or throws. Quoted values pass through gqlString, which escapes them. Bare values
 * (buyType, rateType) pass through gqlEnum, which rejects anything that is not a plain identifier.
 * The two helpers are stateless, and every call of execute builds a fresh builder.
 */
package app.gold2

import app.gold.GoldService
import app.usecase.CoroutineUseCase
import com.renreren.model.EstimationBuyDetails
import com.renreren.model.GoldGetEstimateCostBuyPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

class GetEstimateCostBuyUseCase(
    private val repository: GoldService,
    dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<GoldGetEstimateCostBuyPayload, EstimationBuyDetails>(dispatcherProvider) {
    override suspend fun execute(payload: GoldGetEstimateCostBuyPayload): EstimationBuyDetails {
        // Argument list of the getEstimateGoldCost query
        val queryStringETin = StringBuilder()
        queryStringETin.append("(ma_user_id:")
        queryStringETin.append(payload.mid)
        queryStringETin.append(",userid:")
        queryStringETin.append(payload.userId)
        queryStringETin.append(",extCustomerId:\"")
        queryStringETin.append(gqlString(payload.extCustomerId))
        queryStringETin.append("\",")
        // Exactly one of the two quantities is sent: a buyType containing "AMOUNT" sends
        // amountToBuy, and any other value sends weightInGrams. A null buyType becomes "" through
        // orEmpty, so it takes the weight branch.
        if(payload.buyType.orEmpty().contains("AMOUNT"))
            queryStringETin.append("amountToBuy: \"").append(gqlString(payload.amountToBuy)).append("\"")
        else
            queryStringETin.append("weightInGrams: \"").append(gqlString(payload.weightInGrams)).append("\",")
        queryStringETin.append("bullionShortName: \"")
        queryStringETin.append(gqlString(payload.bullionShortName))
        queryStringETin.append("\",")
        queryStringETin.append("purityDisplayValue: \"")
        queryStringETin.append(gqlString(payload.purityDisplayValue))
        queryStringETin.append("\",")
        queryStringETin.append("purityValue:\"")
        queryStringETin.append(gqlString(payload.purityValue))
        queryStringETin.append("\", ")
        queryStringETin.append("buyType: ")
        // Enum values are written without quotes, so they must be checked rather than escaped. A
        // null buyType reaches gqlEnum as the text "null", which passes the check and is sent as a
        // bare null.
        queryStringETin.append(gqlEnum(payload.buyType))
        queryStringETin.append(",")
        queryStringETin.append("bullionId: \"")
        queryStringETin.append(gqlString(payload.bullionId))
        queryStringETin.append("\", ")
        queryStringETin.append("bullionName: \"")
        queryStringETin.append(gqlString(payload.bullionName))
        queryStringETin.append("\", ")
        queryStringETin.append("ratePerGram: \"")
        queryStringETin.append(gqlString(payload.ratePerGram))
        queryStringETin.append("\", ")
        queryStringETin.append("rateType: ")
        queryStringETin.append(gqlEnum(payload.rateType))
        queryStringETin.append(", ")
        queryStringETin.append("rateId: \"")
        queryStringETin.append(gqlString(payload.rateId))
        queryStringETin.append("\",")
        queryStringETin.append("sTaxName: \"")
        queryStringETin.append(gqlString(payload.sTaxName))
        queryStringETin.append("\",")
        queryStringETin.append("sTaxPercent: \"")
        queryStringETin.append(gqlString(payload.sTaxPercent))
        queryStringETin.append("\",")
        queryStringETin.append("sTaxCode: \"")
        queryStringETin.append(gqlString(payload.sTaxCode))
        queryStringETin.append("\",")
        queryStringETin.append("cTaxName: \"")
        queryStringETin.append(gqlString(payload.cTaxName))
        queryStringETin.append("\",")
        queryStringETin.append("cTaxPercent: \"")
        queryStringETin.append(gqlString(payload.cTaxPercent))
        queryStringETin.append("\",")
        queryStringETin.append("extAgentId: \"")
        queryStringETin.append(gqlString(payload.extAgentId))
        queryStringETin.append("\", ")
        queryStringETin.append("cTaxCode: \"")
        queryStringETin.append(gqlString(payload.cTaxCode))
        queryStringETin.append("\")")
        // The first string carries the arguments, the second is the selection set of requested
        // response fields, and the third names the operation.
        val qpayload = Payload(queryStringETin.toString(),
            "{status,respcode,message,estimationBuyDetails{weightInGrams,ratePerGram,amountToBuy,actualAmount,totalGstTaxRate,amountPayable,buyTypeValue,extCustomerId, bullionId, bullionName,bullionShortName,purityDisplayValue,purityValue,rateTypeValue, rateId,sTaxNameVal,sTaxPercentVal,sTaxCodeVal,cTaxNameVal,cTaxCodeVal,cTaxPercentVal, extCustomerId,customerName,customerMobile,extAgentId,validUntil}}",
            "getEstimateGoldCost", false)
        // A Loading result is turned into an AppException, so the caller always gets either
        // details or an exception.
        when (val response = repository.estimateBuyCost(qpayload)) {
            is Result.Success -> {
                return response.data.estimationBuyDetails
            }
            is Result.Error -> {
                throw response.exception
            }
            is Result.Loading -> {
                throw AppException("Something went wrong")
            }
        }
    }

    /**
     * Escapes a value for use inside double quotes. toString() turns null into the four letters
     * null. Each character is handled once, so a backslash added by one rule is never escaped
     * again. For example, a"b becomes a\"b.
     */
    private fun gqlString(value: Any?): String {
        val s = value.toString()
        val sb = StringBuilder(s.length)
        for (c in s) {
            when {
                c == '\\' -> sb.append("\\\\")
                c == '"' -> sb.append("\\\"")
                c == '\n' -> sb.append("\\n")
                c == '\r' -> sb.append("\\r")
                c == '\t' -> sb.append("\\t")
                c < ' ' -> sb.append(String.format("\\u%04x", c.code))
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

    /**
     * Allows only identifier-shaped text, a letter or underscore followed by letters, digits or
     * underscores, so a bare value cannot add query syntax. A value such as "A B" or "A,x:1"
     * throws AppException instead.
     */
    private fun gqlEnum(value: Any?): String {
        val s = value.toString()
        if (!Regex("[_A-Za-z][_0-9A-Za-z]*").matches(s)) throw AppException("Something went wrong")
        return s
    }
}
