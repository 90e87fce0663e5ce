/*
 * Fetches the float balance through the getGoldFloatBalance query and returns it. The pair's first
 * value is sent as ma_user_id and its second as userid.
 */
package app.gold2

import app.gold.GoldService
import app.usecase.CoroutineUseCase
import com.renreren.model.BalanceDetails
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

class GetGoldBalanceUseCase(
    private val repository: GoldService,
    dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<Pair<Int, Int>, BalanceDetails>(dispatcherProvider) {
    override suspend fun execute(payload: Pair<Int, Int>): BalanceDetails {
        // Both values are Ints, so they are written without quotes or escaping.
        val queryString = "(ma_user_id:${payload.first},userid:${payload.second})"
        val qpayload = Payload(
            queryString, "{status,message,respcode,goldFloatBalance}",
            "getGoldFloatBalance", false
        )
        when (val response = repository.getBalance(qpayload)) {
            is Result.Success -> {
                // The cast throws ClassCastException if the service returns any other type as
                // data.
                return response.data as BalanceDetails
            }
            is Result.Error -> {
                throw response.exception
            }
            is Result.Loading -> {
                // Loading is not accepted as a final answer and becomes an AppException.
                throw AppException("Something went wrong")
            }
        }
    }
}
