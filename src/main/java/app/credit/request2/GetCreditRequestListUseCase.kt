/*
 * Fetches one page of credit requests by building a text query from the payload and sending it
 * through the repository. Payload fields go into an argument list, which is paired with a fixed
 * selection of response fields and the function name. The repository Result is then unwrapped, so
 * execute returns the list or throws.
 */
package app.credit.request2

import app.credit2.RequestCreditRepository
import app.usecase.CoroutineUseCase
import com.renreren.model.CreditRequestList
import com.renreren.model.GetCreditRequestListPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

class GetCreditRequestListUseCase(
    private val repository: RequestCreditRepository,
    dispatcherProvider: CoroutineDispatcher,
) : CoroutineUseCase<GetCreditRequestListPayload, CreditRequestList>(dispatcherProvider) {
    override suspend fun execute(payload: GetCreditRequestListPayload): CreditRequestList {
        val maUserId = payload.maUserId
        val userId = payload.userId
        val offset = payload.offset
        val limit = payload.limit
        val dateFrom = payload.dateFrom
        val dateTo = payload.dateTo
        // Backslashes are doubled before quotes are escaped, so the backslash added in front of
        // each quote is not doubled again; the value then fits inside a double-quoted literal.
        val mappedReferenceId = payload.mappedReferenceId.toString().replace("\\", "\\\\").replace("\"", "\\\"")
        val requestStatus = payload.requestStatus
        val payloadQuery = buildString {
            append("(ma_user_id:${maUserId},userid:${userId},offset:${offset},limit:${limit},date_from:\"${dateFrom}\",date_to:\"${dateTo}\",mapped_reference_id:\"${mappedReferenceId}\",request_status_val:${requestStatus})")
        }

        val query =
            "{respcode,status,message,nextFlag,requestList{ma_request_credit_id,ma_user_id,mapped_reference_id,amount_requested,amount_approved, request_status,addedon,updatedon,requested_to}}"

        val endPoint = "getCreditRequestList"

        val queryPayload = Payload(
            query = payloadQuery,
            response = query,
            function = endPoint,
            mutation = false,
        )
        // A Loading result is thrown as an AppException, so only a Success returns.
        return when (val response = repository.getCreditRequestList(queryPayload)) {
            is Result.Error -> throw response.exception
            is Result.Loading -> throw AppException("Something went wrong")
            is Result.Success -> response.data
        }
    }
}
