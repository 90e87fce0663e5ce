/*
 * Loads a retailer's transaction history and the list of retailers with balances from MerchantApi,
 * each call wrapped by the inherited execute helper. The Result from execute is unwrapped one
 * level on success, and any non-success outcome is thrown, so both methods return only
 * Result.Success.
 */
package app.dratevan

import api2.MerchantApi
import api2.RemoteRepository
import app.interceptor.CoroutineContextHolder
import com.renreren.model.RetailerTransactionHistory
import com.renreren.model.RetailersWithBalanceResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

class DefaultDrateVanRepository(
    private val dataSource: MerchantApi,
    coroutineContextHolder: CoroutineContextHolder
) : RemoteRepository(coroutineContextHolder), DrateVanRepository {

    @Throws(AppException::class)
    override suspend fun getRetailerTransactionHistory(payload: Payload): Result<RetailerTransactionHistory> {
        // Error results are rethrown with their own exception; any Result case other than Success
        // or Error throws AppException, so the caller never sees a failed Result here.
        return when (val response = execute { dataSource.getRetailerTransactionHistory(payload) }) {
            is Result.Success -> Result.Success(response.data.data)
            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    @Throws(AppException::class)
    override suspend fun getRetailersWithBalance(payload: Payload): Result<RetailersWithBalanceResponse> {
        // Mirrors getRetailerTransactionHistory: response.data.data strips the outer wrapper
        // before rewrapping in Success.
        return when (val response = execute { dataSource.getRetailersWithBalance(payload) }) {
            is Result.Success -> Result.Success(response.data.data)
            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }
}
