/*
 * Loads cash-in bank accounts and cash-in entries from AccountApi, running each call through the
 * inherited execute helper and reshaping its Result. Both methods share one pattern, so they only
 * ever return Result.Success; every other outcome leaves as a thrown exception.
 */
package app.cashin2

import api2.AccountApi
import api2.RemoteRepository
import app.interceptor.CoroutineContextHolder
import com.renreren.model.GetAccountMasterList
import com.renreren.model.GetCashInListRes
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

class DefaultCashInRepository(
    private val dataSource: AccountApi,
    coroutineContextHolder: CoroutineContextHolder
) : RemoteRepository(coroutineContextHolder), CashInRepository {

    @Throws(AppException::class)
    override suspend fun getCashInBankList(payload: Payload): Result<GetAccountMasterList> {

        // On success the nested data field of the response is rewrapped in a fresh Success; an
        // Error is rethrown rather than returned, and any other Result case becomes an
        // AppException.
        return when (val response = execute { dataSource.fetchAccountMasters(payload) }) {
            is Result.Success -> Result.Success(response.data.data)
            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    @Throws(AppException::class)
    override suspend fun getCashInList(payload: Payload): Result<GetCashInListRes> {

        // Same unwrap-or-throw pattern as getCashInBankList, so callers must catch instead of
        // checking for Result.Error.
        return when (val response = execute { dataSource.fetchCashInList(payload) }) {
            is Result.Success -> Result.Success(response.data.data)
            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }

    }
}
