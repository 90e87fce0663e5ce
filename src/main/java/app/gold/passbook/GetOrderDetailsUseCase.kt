/*
 * Loads the details of one gold order. execute puts the user, customer, order and transaction-type
 * values into a query string and requests a fixed set of order fields under getOrderDetails. It
 * sends the request through GoldService.getOrder and returns the nested orderDetails object on
 * success.
 */
package app.gold.passbook

import app.gold.GoldService
import app.usecase.CoroutineUseCase
import com.renreren.model.GoldGetOrderDetailsPayload
import com.renreren.model.OrderDetails
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

class GetOrderDetailsUseCase(
    private val repository: GoldService,
    dispatcher: CoroutineDispatcher
) : CoroutineUseCase<GoldGetOrderDetailsPayload, OrderDetails>(dispatcher) {
    override suspend fun execute(parameters: GoldGetOrderDetailsPayload): OrderDetails {
        // transactionType is inserted unquoted after a space, so transactionType 1 ends the query
        // with ,transactionType: 1). Every field read from orderDetails on the result must be
        // listed inside orderDetails{...} in the response string.
        val payload = Payload(
            query = "(ma_user_id:${parameters.mid},userid:${parameters.userId}," +
                "extCustomerId:\"${parameters.extCustomerId}\",orderId:\"${parameters.orderId}\"," +
                "transactionType: ${parameters.transactionType})",
            response = "{status,respcode,message,orderDetails{id,ordernumber,status,weightInGm,requestDate,rateInrPerGm,orderTotalValueInr,type,sellType,payoutMode,buyType,bullionTotal,completiondate,marketSellRate,taxInvoiceDate,taxInvoiceNumber,advancerecipt}}",
            function = "getOrderDetails",
            mutation = false
        )

        // Loading is treated as a failure and raised as an AppException.
        return when (val result = repository.getOrder(payload = payload)) {
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
            is Result.Success -> {
                // Only the nested object is returned, not the surrounding status fields.
                result.data.orderDetails
            }
        }
    }
}
