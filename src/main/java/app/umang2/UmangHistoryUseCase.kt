/*
 * Fetches a page of transaction history: the request's paging and date fields plus session values
 * form a query string, the repository runs it, and its result becomes the returned details or a
 * thrown exception.
 */
package app.umang2

import api2.SessionPreferences
import app.usecase.CoroutineUseCase
import com.renreren.model.GetUmangTransactionDetails
import com.renreren.model.UmangHistoryPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import umang.UmangRepository

class UmangHistoryUseCase(
    private val repository: UmangRepository,
    private val preferenceStorage: SessionPreferences,
    dispatcher: CoroutineDispatcher,
) :
    CoroutineUseCase<UmangHistoryPayload, GetUmangTransactionDetails>(dispatcher) {
    override suspend fun execute(request: UmangHistoryPayload): GetUmangTransactionDetails {

        // Each session value is read with first(), so this suspends until each flow emits; the
        // dates are quoted in the query, while offset, limit and both IDs are inserted unquoted.
        val payload = Payload(
            query = "(offset:${request.offset}, dateto:\"${request.toDate}\", limit:${request.limit}, ma_user_id:${preferenceStorage.mid.first()}, datefrom:\"${request.fromDate}\", userid:${preferenceStorage.userId.first()})",
            response = "{status,respcode,message,nextFlag,transactionList{merchant_name,ma_assesstive_details_id,partner_id,agent_mobile_no,department_id,department_name,service_id,service_name,txn_date_time,reference_txn_id,dep_state_code,udf1,udf2,transaction_type,sub_service_id,status}}",
            function = "getUmangTransactionDetails",
            false
        )

        val res = repository.getUmangTransactionDetails(payload)
        // A Loading result is not waited on further; it is turned into an AppException, just like
        // an Error.
        return when (res) {

            is com.renreren.shared.result.Result.Error -> throw res.exception

            is com.renreren.shared.result.Result.Loading -> throw AppException("Something went wrong")

            is com.renreren.shared.result.Result.Success -> res.data
        }
    }
}
