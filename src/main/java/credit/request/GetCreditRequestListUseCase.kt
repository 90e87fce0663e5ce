/*
 * Builds a query request from the list payload, with the arguments written out as text and a fixed
 * selection of fields, sends it through the repository and unwraps the result. The dispatcher is
 * handed to CoroutineUseCase. The paging source calls this use case and gets back a Result.
 */
package credit.request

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
    dispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetCreditRequestListPayload,CreditRequestList>(dispatcher)  {
    override suspend fun execute(payload: GetCreditRequestListPayload): CreditRequestList {
        // Date and reference values are wrapped in double quotes, but only mapped_reference_id
        // goes through escapeQuoted. A null requestStatus is written as the bare word null.
        val payloadRequest =  Payload("(ma_user_id:${payload.maUserId},userid:${payload.userId}," +
                "offset:${payload.offset},limit:${payload.limit},date_from:\"${payload.dateFrom}\",date_to:\"${payload.dateTo}\"," +
                "mapped_reference_id:\"${escapeQuoted(payload.mappedReferenceId)}\",request_status_val:${payload.requestStatus ?: "null"})",
            "{respcode,status,message,nextFlag,requestList{ma_request_credit_id,ma_user_id,mapped_reference_id," +
                    "amount_requested,amount_approved, request_status,addedon,updatedon,requested_by}}",
            "getDistributorCreditRequestList",false)
        // Success returns the list as it is. Error rethrows its exception, and Loading becomes an
        // AppException.
        return when (val result = repository.getDistributorCreditRequestList(payloadRequest)) {
            is Result.Success -> {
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

    /**
     * Backslashes are escaped before quotes, so the backslash added to a quote is not doubled; for
     * example, a"b becomes a\"b. A null value becomes the text null.
     */
    private fun escapeQuoted(value: Any?): String =
        value.toString().replace("\\", "\\\\").replace("\"", "\\\"")
}
