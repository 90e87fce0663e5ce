/*
 * Fetches a wallet balance: execute turns a BalancePayload into an argument string and a field
 * selection, wraps them in a Payload named getWalletBalances, calls the service's getBalance, and
 * unwraps the Result into the amount string or an exception.
 */
package cashwithdrawal

import app.cashwithdrawal.CashWithdrawalService
import app.usecase.CoroutineUseCase
import com.renreren.model.BalancePayload
import com.renreren.model.BalanceResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider

class CreditBalanceUseCase(
    private val repository: CashWithdrawalService,
    dispatcher: DispatcherProvider
) : CoroutineUseCase<BalancePayload, String>(dispatcher) {
    override suspend fun execute(payload: BalancePayload): String {
        // The ids are inserted bare, but balance_flag is wrapped in escaped quotes, so ids 5 and 7
        // with flag X give (ma_user_id: 5,userid: 7,balance_flag: "X").
        val categoryQuery = "(ma_user_id: ${payload.maUserId}," +
                "userid: ${payload.userId}," +
                "balance_flag: \"${payload.balanceFlag}\")"

        val categorySelection =
            "{status,message,amount,respcode}"

        val data = Payload(
            categoryQuery,
            categorySelection,
            "getWalletBalances",
            false
        )

        return when (val result = repository.getBalance(data)) {
            is Result.Success -> (result.data as BalanceResponse).amount
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

}
