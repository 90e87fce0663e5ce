/*
 * Implements the credit ledger by running each points API call through the inherited execute
 * wrapper and then unwrapping the result. Both methods share one shape. A success yields the inner
 * model, an error is rethrown, and any other result becomes an AppException, so callers never
 * receive a failed Result.
 */
package credit

import api2.PointsApi
import api2.RemoteRepository
import app.interceptor.CoroutineContextHolder
import com.renreren.model.BalanceResponse
import com.renreren.model.CreditLedgerHistory
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

class DefaultCreditLedgerRepository(private val dataSource: PointsApi,
                                    coroutineContextHolder: CoroutineContextHolder
): RemoteRepository(coroutineContextHolder), CreditLedger {
    @Throws(AppException::class)
    override suspend fun balancePoints(payload: Payload): Result<BalanceResponse> {
        return when (val response = execute {
            dataSource.getPointsBalance(payload)
        }) {

            is Result.Success -> {
                // Unwraps two levels: the Success holds the API body, and that body's data field
                // is the BalanceResponse returned.
                Result.Success(response.data.data)
            }
            is Result.Error -> {
                throw response.exception
            }
            else -> throw AppException("Internet is not available")
        }
    }

    @Throws(AppException::class)
    override suspend fun creditLedgerHistory(payload: Payload): Result<CreditLedgerHistory> {
        return when (val response = execute {
            dataSource.getPointsLedgerHistory(payload)
        }) {

            is Result.Success -> {
                Result.Success(response.data.data)
            }
            is Result.Error -> {
                // Rethrows the Error's exception instead of returning it.
                throw response.exception
            }
            else -> throw AppException("Internet is not available")
        }
    }
}
