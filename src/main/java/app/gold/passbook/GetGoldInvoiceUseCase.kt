/*
 * Fetches the invoice URL for one gold order. execute builds a query argument string from the
 * payload's user, customer and order ids and wraps it in a non-mutation Payload that names
 * getCustomerInvoiceUrl and the fields to return. It sends that Payload through
 * GoldService.getInvoice. The dispatcher is handed to the CoroutineUseCase base.
 */
package app.gold.passbook

import app.gold.GoldService
import app.usecase.CoroutineUseCase
import com.renreren.model.GetGoldInvoicePayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

class GetGoldInvoiceUseCase(
    private val repository: GoldService,
    dispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetGoldInvoicePayload, String>(dispatcher) {
    override suspend fun execute(parameters: GetGoldInvoicePayload): String {
        // Numeric ids go in bare and string ids in double quotes, so userId 7, mid 3,
        // extCustomerId C1 and orderId O9 give
        // (userid:7,ma_user_id:3,extCustomerId:"C1",orderId:"O9").
        val params = "(userid:${parameters.userId},ma_user_id:${parameters.mid}," +
            "extCustomerId:\"${parameters.extCustomerId}\",orderId:\"${parameters.orderId}\")"

        val payload = Payload(
            query = params,
            response = "{status,respcode,message,customerInvoiceUrl}",
            function = "getCustomerInvoiceUrl",
            mutation = false
        )
        val result = repository.getInvoice(
            payload = payload
        )
        // Only Success yields a value. Error rethrows its exception, and Loading becomes an
        // AppException.
        return when (result) {
            is Result.Error -> {
                throw result.exception
            }

            is Result.Loading -> throw AppException(message = "Something went wrong")
            is Result.Success -> {
                // Only the URL is returned; status, respcode and message are requested but dropped
                // here.
                result.data.customerInvoiceUrl
            }
        }
    }
}
