/*
 * Sends a setDefaultKhataBusiness request for one khata account, using the same three ids as the
 * account-balance query, and returns the CommonResponse or throws.
 */
package khata

import api.KhataApi
import app.usecase.CoroutineUseCase
import com.renreren.model.CommonResponse
import com.renreren.model.KhataBalancePayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

class SetDefaultKhataUseCase(private val repository: KhataApi, dispatcher: CoroutineDispatcher): CoroutineUseCase<KhataBalancePayload, CommonResponse>(dispatcher) {
    override suspend fun execute(parameters: KhataBalancePayload): CommonResponse {
        val queryString = "(ma_user_id:${parameters.maUserId}" +
                ",userid:${parameters.userId}" +
                ",ma_kb_account_master_id:${parameters.maKbAccountMasterId})"
        // Besides status, message and respcode, the selection also asks for action_code.
        val payload = Payload(queryString, "{status, message,respcode,action_code,}",
            "setDefaultKhataBusiness", true)
        // An Error rethrows its exception and Loading throws AppException, so a normal return
        // always carries server data.
        return when (val res = repository.setDefaultKhata(payload)) {
            is Result.Success -> res.data
            is Result.Error -> throw res.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }

    }
}
