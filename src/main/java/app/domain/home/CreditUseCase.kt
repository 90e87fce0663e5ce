/*
 * Sends a credit request through ApiService.cancelRequest using the requestForCredit function and
 * returns the CommonResponse. Every RequestForCreditPayload value, including user type, status and
 * request target, goes into the query without quotes. A Loading result becomes an AppException,
 * and an Error result rethrows its own exception.
 */
package app.domain.home

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.home.ApiService
import app.usecase.CoroutineUseCase
import com.renreren.model.CommonResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

class CreditUseCase(private val repository: ApiService, dispatcher: DispatcherProvider) :
    CoroutineUseCase<RequestForCreditPayload, CommonResponse>(dispatcher) {
    override suspend fun execute(parameters: RequestForCreditPayload) = with(parameters) {
        val payload = Payload(
            query = "(ma_user_id:$mid,userid:$userId,amount_requested:$amountRequested,user_type:$userType" +
                    ",credit_request_status:$creditRequestStatus,request_to:$requestTo)",
            response = "{status,message,respcode}",
            function = "requestForCredit",
            mutation = true
        )

        return@with when (val result = repository.cancelRequest(payload)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
