/*
 * Declares the business-reporting data source: each suspend call takes a Payload and returns a
 * Result wrapping its own response model, so callers must run it from a coroutine and check the
 * Result.
 */
package app.business.api

import com.renreren.model.BusinessCashIn
import com.renreren.model.BusinessEarningsResponse
import com.renreren.model.BusinessMerchantsResponse
import com.renreren.model.BusinessOverviewResponse
import com.renreren.model.BusinessTopMerchantsResponse
import com.renreren.model.BusinessTransactionsResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlin.jvm.Throws

interface BusinessApi {
    @Throws(AppException::class)
    suspend fun fetchTransactions(payload: Payload): Result<BusinessTransactionsResponse>

    @Throws(AppException::class)
    suspend fun fetchEarnings(payload: Payload): Result<BusinessEarningsResponse>

    @Throws(AppException::class)
    suspend fun fetchMerchants(payload: Payload): Result<BusinessMerchantsResponse>

    @Throws(AppException::class)
    suspend fun fetchTopMerchants(payload: Payload): Result<BusinessTopMerchantsResponse>

    @Throws(AppException::class)
    suspend fun fetchCashIn(payload: Payload): Result<BusinessCashIn>

    @Throws(AppException::class)
    suspend fun fetchOverview(payload: Payload): Result<BusinessOverviewResponse>
}
