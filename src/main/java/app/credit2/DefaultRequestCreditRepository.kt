/*
 * Adapts the five credit-request calls of CreditRequestApi into Result values for callers of
 * RequestCreditRepository. Each method passes its payload unchanged to one data-source call, runs
 * it through execute from RemoteRepository, and wraps the response's inner data field in a new
 * Success. Failures never come back as values: an Error result is rethrown, and any other result
 * kind becomes an AppException, so callers get either a Success or an exception.
 */
package app.credit2

import api2.CreditRequestApi
import api2.RemoteRepository
import app.interceptor.CoroutineContextHolder
import com.renreren.model.CommonResponse
import com.renreren.model.CreditRequestList
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

/**
 * The context holder goes only to the RemoteRepository base, and this class keeps no state besides
 * the data source.
 */
class DefaultRequestCreditRepository(
    private val dataSource: CreditRequestApi,
    contextHolder: CoroutineContextHolder,
) : RemoteRepository(contextHolder), RequestCreditRepository {

    override suspend fun requestCreditReSendOtp(payload: Payload): Result<CommonResponse> {
        // Resending goes through submitCreditRequest, and result.data.data keeps only the nested
        // data of the response wrapper.
        return when (val result = execute { dataSource.submitCreditRequest(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    override suspend fun getCreditRequestList(payload: Payload): Result<CreditRequestList> {
        return when (val result = execute { dataSource.fetchCreditRequests(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    override suspend fun requestCreditSendOtp(payload: Payload): Result<CommonResponse> {
        // Sending the OTP goes through cancelCreditRequest on the data source.
        return when (val result = execute { dataSource.cancelCreditRequest(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    override suspend fun getDistributorCreditRequestList(payload: Payload): Result<CreditRequestList> {
        return when (val result = execute { dataSource.listCreditRequests(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    override suspend fun approveRejectCreditRequest(payload: Payload): Result<CommonResponse> {
        return when (val result = execute { dataSource.confirmCreditRequest(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

}
