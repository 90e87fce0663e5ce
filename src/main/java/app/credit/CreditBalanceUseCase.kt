/*
 * Fetches a user's current balance: it builds a getBalance request with the pair's second value as
 * ma_user_id and its first as userid, sends it to the ledger, and returns the amount string or
 * throws.
 */
package app.credit

import app.usecase.CoroutineUseCase
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import credit.CreditLedger
import kotlinx.coroutines.CoroutineDispatcher

class CreditBalanceUseCase (
    private val repository: CreditLedger,
    dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<Pair<Int, Int>, String>(dispatcherProvider) {
    override suspend fun execute(parameter: Pair<Int, Int>): String {
        val payload = Payload(
            query = "(ma_user_id: ${parameter.second},userid: " +
                    "${parameter.first},ma_status:ACTUAL,isMobile:true)",
            response = "{status,message,amount,respcode}",
            function = "getBalance",
            false
        )
        // Only Success yields a value; Error rethrows its exception and Loading is treated as a
        // failure.
        return when (val response = repository.balancePoints(payload)) {
            is Result.Success -> return response.data.amount
            is Result.Error -> throw (response.exception)
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
