/*
 * Checks a UPI address through the gold service. It builds a text query from the user ids and the
 * address and asks for validity and customer name. It returns the response data, or throws on
 * Error and Loading results.
 */
package app.gold.upi

import app.gold.GoldService
import app.usecase.CoroutineUseCase
import com.renreren.model.GoldUpiValidationPayload
import com.renreren.model.ValidateUpiAddress
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

class GoldUpiValidationUseCase(
    private val repository: GoldService,
    dispatcherProvider: CoroutineDispatcher,
) : CoroutineUseCase<GoldUpiValidationPayload, ValidateUpiAddress>(dispatcherProvider) {
    override suspend fun execute(payload: GoldUpiValidationPayload): ValidateUpiAddress {
        val userId = payload.userId
        val mid = payload.mid
        // Backslashes are escaped before quotes so each backslash added before a quote stays
        // single, letting the address sit inside the quoted upiAddress argument.
        val upiAddress = payload.upiAddress?.replace("\\", "\\\\")?.replace("\"", "\\\"")
        val payloadQuery = "(userid:${userId},ma_user_id:${mid},upiAddress:\"${upiAddress}\")"
        val query =
            "{status,message,respcode,isValid,customerName}"
        val endPoint = "validateUpiAddress"
        val queryPayload = Payload(
            query = payloadQuery,
            response = query,
            function = endPoint,
            mutation = false,
        )

        return when (val response = repository.validateUpiAddress(queryPayload)) {
            is Result.Error -> throw response.exception
            is Result.Loading -> throw AppException("Something went wrong")
            is Result.Success -> {
                response.data
            }
        }
    }
}
