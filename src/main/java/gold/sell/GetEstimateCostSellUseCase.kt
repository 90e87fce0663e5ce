/*
 * Builds a sell-price estimate request from the caller's payload, sends it through the gold
 * service and returns the estimate details. execute packs the payload's fields into one argument
 * string and wraps it, with a list of response fields and an operation name, in a Payload. It then
 * turns the service's Result into either a value or a thrown exception. escape is applied to each
 * quoted value so that the value cannot end its quotes early.
 */
package gold.sell

import app.gold.GoldService
import app.usecase.CoroutineUseCase
import com.renreren.model.GoldGetEstimateCostSellPayload
import com.renreren.model.SellEstimateDetails
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider

class GetEstimateCostSellUseCase constructor(
    private val repository: GoldService,
    dispatcherProvider: DispatcherProvider
) :
    CoroutineUseCase<GoldGetEstimateCostSellPayload, SellEstimateDetails>(
        dispatcherProvider
    ) {
    override suspend fun execute(data: GoldGetEstimateCostSellPayload): SellEstimateDetails {
        // with(data) lets the template use the payload's properties by bare name. mid, userId and
        // rateType are written without quotes, while every other field is quoted and escaped.
        with(data) {
            // Request arguments in the server's query syntax
            val orderParams =
                "(ma_user_id:${mid},userid:${userId},extCustomerId:\"${escape(extCustomerId)}\",weightInGrams: \"${escape(weightInGrams)}\",bullionId: \"${escape(bullionId)}\",bullionName: \"${escape(bullionName)}\",bullionShortName: \"${escape(bullionShortName)}\",purityDisplayValue: \"${escape(purityDisplayValue)}\",purityValue:\"${escape(purityValue)}\", ratePerGram: \"${escape(ratePerGram)}\",rateType: ${rateType}, extAgentId: \"${escape(extAgentId)}\",rateId: \"${escape(rateId)}\")"
            val payload = Payload(
                orderParams,
                "{status,respcode,message,estimationSellDetails{ratePerGram,amountPayable,extCustomerId, bullionId,bullionName,bullionShortName,purityDisplayValue,purityValue,rateTypeValue, rateId,validUntil}}",
                "getEstimateGoldCostForSell",
                false
            )
            // Success returns only estimationSellDetails, the field named in the response list
            // above. Error rethrows the service's own exception, and Loading becomes an
            // AppException, so the caller gets either details or an exception.
            return when (val response = repository.estimateSellCost(payload)) {
                is Result.Success -> response.data.estimationSellDetails
                is Result.Error -> throw response.exception
                is Result.Loading -> throw AppException("Something went wrong")
            }
        }
    }

    /**
     * Backslashes are doubled first so that the backslashes added for quotes and line breaks are
     * not doubled again; for example, a"b becomes a\"b. A null value becomes the text null through
     * toString.
     */
    private fun escape(value: Any?): String =
        value.toString()
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
}
