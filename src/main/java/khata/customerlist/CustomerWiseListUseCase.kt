/*
 * Fetches one page of customer-wise balances for an account. It checks the payload, builds a query
 * string from the escaped search text, the session user ids and the paging values, and sends it
 * through the API's getCustomerWiseBalance call. It then returns the response data. Any
 * non-success result is turned into a thrown exception. Offset and limit are taken from the
 * payload unchanged, so the caller must set them for each page.
 */
package khata.customerlist

import app.usecase.CoroutineUseCase
import api.KhataApi
import api2.SessionPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import com.renreren.model.GetCustomerWiseBalance
import com.renreren.model.KhataCusWiseBalanceListPayload
import com.renreren.shared.result.Action
import com.renreren.shared.result.ActionStatus
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status

class CustomerWiseListUseCase(private val repository: KhataApi, private val preferenceStorage: SessionPreferences,
                              dispatcher: CoroutineDispatcher
) : CoroutineUseCase<KhataCusWiseBalanceListPayload, GetCustomerWiseBalance>(dispatcher) {
    override suspend fun execute(payload: KhataCusWiseBalanceListPayload): GetCustomerWiseBalance {
        // A missing account id throws before any preference read or request, tagged IGNORE_ERROR
        // with NO_DATA.
        if(payload.accountMasterId == null){
            throw AppException("Something went wrong", status = ActionStatus(Status.IGNORE_ERROR, Action.NO_DATA))
        }
        // Backslashes and quotes in the search text are escaped so it stays a single string argument
        val search = payload.search?.replace("\\", "\\\\")?.replace("\"", "\\\"")
        // The search key is added only when the escaped text is non-empty. Each first() suspends
        // until that preference emits. For example, offset 20 and limit 10 give
        // "offset:20,limit:10".
        val criterion = if(!search.isNullOrEmpty()) "(search:\"$search\",ma_user_id:${preferenceStorage.maUserId.first()},userid:${preferenceStorage.userId.first()},offset:${payload.offset},limit:${payload.limit},ma_kb_account_master_id:${payload.accountMasterId})"
        else "(ma_user_id:${preferenceStorage.maUserId.first()},userid:${preferenceStorage.userId.first()},offset:${payload.offset},limit:${payload.limit},ma_kb_account_master_id:${payload.accountMasterId})"
        val dataPayload = Payload(
            query = criterion,
            response = "{status, message,respcode,nextFlag,CustomerList{ma_user_id," +
                    "uuid,total_amount_given,total_amount_received,customer_name,updatedon,email,mobile,attachment,final_bal,flag}}",
            function = "getCustomerWiseBalance",
            mutation = false
        )

        // Success data is returned as it is. Error and Loading both throw, so callers get only
        // data or an exception.
        return when (val response = repository.getCustomerWiseBalance(dataPayload)) {
            is Result.Success -> {
                response.data
            }
            is Result.Error -> {
                throw response.exception
            }

            is Result.Loading -> {
                throw AppException("Something went wrong")
            }
        }
    }
}
