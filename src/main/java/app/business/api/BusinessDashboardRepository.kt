/*
 * Serves six business dashboard reads. Each one passes its Payload unchanged to one
 * MerchantDashboardApi call, run through the inherited execute. Every method handles the outcome
 * the same way: a success is rewrapped around the inner data field of the response, so callers get
 * the model without its envelope. The methods share no state and need no call order, and the data
 * source is the only dependency they use.
 */
package app.business.api

import api2.MerchantDashboardApi
import api2.RemoteRepository
import app.interceptor.CoroutineContextHolder
import com.renreren.model.BusinessCashIn
import com.renreren.model.BusinessEarningsResponse
import com.renreren.model.BusinessMerchantsResponse
import com.renreren.model.BusinessOverviewResponse
import com.renreren.model.BusinessTopMerchantsResponse
import com.renreren.model.BusinessTransactionsResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

/**
 * Unwraps the data source's responses: errors are rethrown, and any other
 * non-success result is reported as missing connectivity.
 */
class BusinessDashboardRepository(
    private val dataSource: MerchantDashboardApi,
    coroutineContextHolder: CoroutineContextHolder
) : RemoteRepository(coroutineContextHolder), BusinessApi {

    /**
     * Although the return type is Result, this only ever returns Result.Success. Callers must
     * catch AppException or the rethrown error rather than match on Result.Error.
     */
    override suspend fun fetchTransactions(
        payload: Payload
    ): Result<BusinessTransactionsResponse> =
        when (val result = execute { dataSource.fetchBusinessTransactions(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }

    /**
     * Uses the same mapping as fetchTransactions, and forwards the payload, here named status, to
     * fetchBusinessEarnings as is.
     */
    override suspend fun fetchEarnings(
        status: Payload
    ): Result<BusinessEarningsResponse> =
        when (val result = execute { dataSource.fetchBusinessEarnings(status) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }

    /**
     * A Success holding the inner merchants response is the only value this returns.
     */
    override suspend fun fetchMerchants(
        payload: Payload
    ): Result<BusinessMerchantsResponse> =
        when (val result = execute { dataSource.fetchBusinessMerchants(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }

    /**
     * Uses the same unwrapping, so any result other than Success or Error surfaces as the
     * connectivity exception.
     */
    override suspend fun fetchTopMerchants(
        status: Payload
    ): Result<BusinessTopMerchantsResponse> =
        when (val result = execute { dataSource.fetchTopMerchants(status) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }

    /**
     * The cash-in summary comes back as BusinessCashIn, taken from the inner data field of the
     * response.
     */
    override suspend fun fetchCashIn(
        status: Payload
    ): Result<BusinessCashIn> =
        when (val result = execute { dataSource.fetchCashInSummary(status) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }


    /**
     * Forwards the range payload to fetchBusinessOverview and, like the others, throws on failure
     * instead of returning an error result.
     */
    override suspend fun fetchOverview(
        range: Payload
    ): Result<BusinessOverviewResponse> =
        when (val result = execute { dataSource.fetchBusinessOverview(range) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }

}
