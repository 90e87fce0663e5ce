/*
 * Turns merchant API calls into transaction results for TransactionApi callers. Every method
 * passes its Payload unchanged to one MerchantApi call run inside execute, then matches the Result
 * that comes back. On success it returns a new Result.Success holding the response's inner data
 * field, so callers never see the outer wrapper. An Error is rethrown as its exception, and any
 * other Result becomes an AppException, so a value that is returned is always a Success.
 */
package app.transaction2

import api2.MerchantApi
import api2.RemoteRepository
import app.interceptor.CoroutineContextHolder
import com.renreren.model.RetailerTransactions
import com.renreren.model.ReverseCreditVerifyOtp
import com.renreren.model.SendMoneyResponse
import com.renreren.model.SendReverseCreditOtp
import com.renreren.model.TransactionHistory
import com.renreren.model.TransactionTypes
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import com.renreren.shared.result.ResultData

/**
 * The context holder goes only to the RemoteRepository constructor; this class keeps no reference
 * to it, and dataSource is its only field.
 */
class DefaultTransactionHistoryRepository(
    private val dataSource: MerchantApi,
    coroutineContextHolder: CoroutineContextHolder
) : RemoteRepository(coroutineContextHolder), TransactionApi {
    override suspend fun sendMoney(payload: Payload): Result<SendMoneyResponse.SendMoney> {
        // result.data is the API response object, and its own data field is the typed body that is
        // returned.
        when (val result = execute { dataSource.sendMoney(payload) }) {
            is Result.Error -> throw result.exception
            is Result.Success -> return Result.Success(result.data.data)
            else -> {
                // Reached for any Result that is neither Success nor Error, so callers must catch
                // AppException as well as the rethrown error exception.
                throw AppException("Internet is not available")
            }
        }
    }

    override suspend fun sendReverseCreditOtp(payload: Payload): Result<SendReverseCreditOtp> {
        when (val result = execute { dataSource.sendReverseCreditOtp(payload) }) {
            is Result.Error -> throw result.exception
            is Result.Success -> return Result.Success(result.data.data)
            else -> {
                throw AppException("Internet is not available")
            }
        }
    }

    override suspend fun getTransactionHistory(payload: Payload): Result<TransactionHistory> {
        when (val result = execute { dataSource.getTransactionHistory(payload) }) {
            is Result.Error -> throw result.exception
            is Result.Success -> return Result.Success(result.data.data)
            else -> {
                throw AppException("Internet is not available")
            }
        }
    }

    override suspend fun verifyReverseCreditOtp(payload: Payload): Result<ReverseCreditVerifyOtp> {
        when (val result = execute { dataSource.verifyReverseCreditOtp(payload) }) {
            is Result.Error -> throw result.exception
            is Result.Success -> return Result.Success(result.data.data)
            else -> {
                throw AppException("Internet is not available")
            }
        }
    }

    /**
     * Uses the same dataSource.sendReverseCreditOtp call as sendReverseCreditOtp, so for a given
     * payload both methods send the same request.
     */
    override suspend fun resendReverseCreditOtp(payload: Payload): Result<SendReverseCreditOtp> {
        when (val result = execute { dataSource.sendReverseCreditOtp(payload) }) {
            is Result.Error -> throw result.exception
            is Result.Success -> return Result.Success(result.data.data)
            else -> {
                throw AppException("Internet is not available")
            }
        }
    }

    override suspend fun getRetailerTransactions(payload: Payload): Result<RetailerTransactions> {
        when (val result = execute { dataSource.getRetailerTransactions(payload) }) {
            is Result.Error -> throw result.exception
            is Result.Success -> return Result.Success(result.data.data)
            else -> {
                throw AppException("Internet is not available")
            }
        }
    }

    /**
     * As in every method here, the payload is passed through without checks, so its contents are
     * judged only by the caller or the server.
     */
    override suspend fun getTransactionTypes(payload: Payload): Result<TransactionTypes> {
        when (val result = execute { dataSource.getTransactionTypes(payload) }) {
            is Result.Error -> throw result.exception
            is Result.Success -> return Result.Success(result.data.data)
            else -> {
                throw AppException("Internet is not available")
            }
        }
    }
}
