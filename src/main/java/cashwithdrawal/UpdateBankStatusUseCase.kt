/*
 * Updates a bank's status for a user: execute formats the user ids and bank id into an argument
 * string, requests only status, message and respcode, and sends the Payload named updateBankStatus
 * through the service's cancelWithdrawal call.
 */
package cashwithdrawal

import app.cashwithdrawal.CashWithdrawalService
import app.usecase.CoroutineUseCase
import com.renreren.model.CommonResponse
import com.renreren.model.UpdateBankStatusPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider

class UpdateBankStatusUseCase(
    private val repository: CashWithdrawalService,
    dispatcher: DispatcherProvider
) : CoroutineUseCase<UpdateBankStatusPayload, CommonResponse>(dispatcher) {
    override suspend fun execute(payload: UpdateBankStatusPayload): CommonResponse {
        // None of the three values is quoted, so ids 5 and 7 with bank 12 give (ma_user_id:5,
        // userid:7, bankid:12).
        val categoryQuery = "(ma_user_id:${payload.maUserId}, " +
                "userid:${payload.userId}, " +
                "bankid:${payload.bankId})"

        val categorySelection = "{status,message,respcode}"

        val data = Payload(
            categoryQuery,
            categorySelection,
            "updateBankStatus",
            true
        )

        // On Error, the exception from the service is rethrown unchanged.
        return when (val result = repository.cancelWithdrawal(data)) {
            is Result.Success -> result.data as CommonResponse
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
