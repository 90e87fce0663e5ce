/*
 * Looks up bank data through BankDetailsApi: a branch by IFSC, the bank list and a branch list,
 * each wrapped in the inherited execute block. All three methods follow one pattern. A successful
 * Result is rebuilt around the response's inner data field. Result.Error is rethrown as its
 * exception, and any other variant becomes an AppException, so failures surface as exceptions
 * rather than Result values.
 */
package app.lead.data

import api2.BankDetailsApi
import api2.RemoteRepository
import app.interceptor.CoroutineContextHolder
import com.renreren.model.BankListRes
import com.renreren.model.BranchesListRes
import com.renreren.model.GetBranchByIfscRes
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

internal class DefaultLeadSearchBankRepository(
    private val dataSource: BankDetailsApi,
    coroutineContextHolder: CoroutineContextHolder
) : BankRepository, RemoteRepository(coroutineContextHolder) {


    override suspend fun getBranchByIfsc(payload: Payload): Result<GetBranchByIfscRes> {
        val result = execute {
            dataSource.getBranchByIfsc(payload)
        }

        // The Payload is forwarded unchanged, and only result.data.data, the body inside the
        // response wrapper, reaches the caller.
        return when (result) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    override suspend fun getBankList(payload: Payload): Result<BankListRes> {
        val result = execute {
            dataSource.getBankList(payload)
        }
        // A non-Success, non-Error result throws AppException with a fixed message instead of
        // returning Result.Error.
        return when (result) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    override suspend fun getBranchesList(payload: Payload): Result<BranchesListRes> {
        val result = execute {
            dataSource.getBranches(payload)
        }
        // Callers must catch exceptions here too, since no failure path returns a Result.
        return when (result) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }

    }
}
