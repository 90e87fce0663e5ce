/*
 * Adapts the remote cash withdrawal calls on CashWithdrawalApi to the CashWithdrawalService
 * contract. Each method runs one data source call through the inherited execute and then maps the
 * outcome. On success it unwraps the nested data field into a new Result.Success. On error it
 * throws the carried exception, and any other result becomes an AppException. Callers therefore
 * get back only Result.Success or a thrown exception, never Result.Error, and no state is kept
 * between calls, so they may run in any order.
 */
package app.cashwithdrawal

import com.renreren.model.BalanceResponse
import com.renreren.model.CWAccountDetailsRes
import com.renreren.model.CWPaymentModesRes
import com.renreren.model.CashWithdrawalOtpRes
import com.renreren.model.CommonResponse
import com.renreren.model.CustomerCharges
import com.renreren.model.WithdrawalHistory
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import api2.CashWithdrawalApi
import api2.RemoteRepository
import app.interceptor.CoroutineContextHolder

/**
 * The coroutine context holder goes only to RemoteRepository. The methods below use only
 * dataSource.
 */
class DefaultCashWithdrawalRepository(
    private val dataSource: CashWithdrawalApi,
    coroutineContextHolder: CoroutineContextHolder
) : RemoteRepository(coroutineContextHolder), CashWithdrawalService {

    override suspend fun getPaymentModes(details: Payload): Result<CWPaymentModesRes> {
        // result.data is the API's response envelope, and its own data field is what callers
        // receive. The else branch catches any Result that is neither Success nor Error and
        // reports it with the connectivity message.
        return when (val result = execute { dataSource.fetchPaymentModes(details) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    override suspend fun getCustomerCharges(details: Payload): Result<CustomerCharges> {
        return when (val result = execute { dataSource.fetchCustomerCharges(details) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    override suspend fun getAccountDetails(details: Payload): Result<List<CWAccountDetailsRes>> {
        return when (val result = execute { dataSource.fetchAccountDetails(details) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * This calls the same updateAccountDetails endpoint as cancelWithdrawal, so the contents of
     * details alone decide whether a withdrawal is submitted or cancelled.
     */
    override suspend fun submitWithdrawal(details: Payload): Result<CommonResponse> {
        return when (val result = execute { dataSource.updateAccountDetails(details) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    override suspend fun getWithdrawalHistory(details: Payload): Result<WithdrawalHistory> {
        return when (val result = execute { dataSource.fetchWithdrawalHistory(details) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * The balance comes from fetchPointsBalance and is unwrapped the same way as every other call
     * here.
     */
    override suspend fun getBalance(details: Payload): Result<BalanceResponse> {
        return when (val result = execute { dataSource.fetchPointsBalance(details) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    override suspend fun requestWithdrawalOtp(details: Payload): Result<CashWithdrawalOtpRes> {
        return when (val result = execute { dataSource.requestCashWithdrawalOtp(details) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Sends the bank status update through updateAccountDetails, on the account details path.
     */
    override suspend fun cancelWithdrawal(details: Payload): Result<CommonResponse> {
        // The Error branch rethrows the exception as it is, so callers see the same exception
        // instance that execute produced.
        return when (val result = execute { dataSource.updateAccountDetails(details) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }
}
