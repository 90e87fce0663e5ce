/*
 * Fetches the credit given and the credit received on one khata account: the three ids from
 * KhataBalancePayload go unquoted into a getAccountWiseBalance query, and the Result from KhataApi
 * is unwrapped into the response or an exception.
 */
package khata

import api.KhataApi
import app.usecase.CoroutineUseCase
import com.renreren.model.GetAccountWiseBalance
import com.renreren.model.KhataBalancePayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

class AccountWiseBalanceUseCase(private  val repository: KhataApi,
                                dispatcher: CoroutineDispatcher): CoroutineUseCase<KhataBalancePayload,
                                        GetAccountWiseBalance>(dispatcher) {
    override suspend fun execute(parameters: KhataBalancePayload): GetAccountWiseBalance {
        val queryString = "(ma_user_id:${parameters.maUserId}" +
                ",userid:${parameters.userId}" +
                ",ma_kb_account_master_id:${parameters.maKbAccountMasterId})"

        // Unlike SetDefaultKhataUseCase, this Payload passes false as its last argument.
        val payload = Payload(queryString, "{status, message,respcode,credit_given,credit_received}",
            "getAccountWiseBalance", false)
        // A Loading result counts as a failure and throws AppException.
        return when (val res = repository.getAccountWiseBalance(payload)) {
            is Result.Success -> res.data
            is Result.Error -> throw res.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
