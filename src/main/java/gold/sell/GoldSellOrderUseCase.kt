/*
 * Places a gold sell order. execute turns a GoldSellOrderPayload into the server's argument
 * string, sends it as a sellGoldOrder Payload through the gold service, and returns the
 * SellGoldOrder result or throws. Unlike the estimate use case, it returns the whole response
 * data, whose requested fields include the transaction id.
 */
package gold.sell

import app.gold.GoldService
import app.usecase.CoroutineUseCase
import com.renreren.model.SellGoldOrder
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider

class GoldSellOrderUseCase constructor(
    private val repository: GoldService,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<GoldSellOrderPayload, SellGoldOrder>(dispatcherProvider) {
    /**
     * mid and userId go in unquoted. Every string field, the security pin included, is quoted and
     * escaped, and a null field is sent as the text null.
     */
    override suspend fun execute(data: GoldSellOrderPayload): SellGoldOrder {
        // Request arguments in the server's query syntax
        val orderParams = "(ma_user_id:${data.mid},userid:${data.userId},sellType:\"${escape(data.sellType)}\",security_pin:\"${escape(data.securityPin)}\",extCustomerId:\"${escape(data.extCustomerId)}\",bullionId: \"${escape(data.bullionId)}\",bullionName: \"${escape(data.bullionName)}\",bullionShortName: \"${escape(data.bullionShortName)}\",purityDisplayValue: \"${escape(data.purityDisplayValue)}\",purityValue:\"${escape(data.purityValue)}\", ratePerGram: \"${escape(data.ratePerGram)}\",weightInGrams: \"${escape(data.weightInGrams)}\",totalOrderAmount: \"${escape(data.totalOrderAmount)}\",rateTypeValue: \"${escape(data.rateTypeValue)}\",rateId: \"${escape(data.rateId)}\",customerName:\"${escape(data.customerName)}\", extAgentId: \"${escape(data.extAgentId)}\",customerMobile:\"${escape(data.customerMobile)}\")"
        val payload =
            Payload(
                orderParams,
                "{status,respcode,message,sellOrderResponse{transaction_id}}",
                "sellGoldOrder",
                false
            )
        // Error rethrows the service's exception and Loading becomes an AppException, so the
        // caller gets either the order data or an exception.
        return when (val response = repository.sellGold(payload)) {
            is Result.Success -> response.data
            is Result.Error -> throw response.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

    /**
     * Uses the same escaping as the estimate use case: backslashes first, then quotes and line
     * breaks, so a value cannot close its quoted string.
     */
    private fun escape(value: Any?): String =
        value.toString()
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
}
