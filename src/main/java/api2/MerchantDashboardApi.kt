/*
 * Retrofit suspend calls that feed the merchant dashboard: transactions, earnings, merchants, top
 * merchants, cash-in summary and overview. All six post a Payload to the merchantdashboard path
 * and return the raw Response, so callers must inspect its status and body themselves.
 */
package api2

import com.renreren.model.BusinessCashIn
import com.renreren.model.BusinessEarningsResponse
import com.renreren.model.BusinessMerchantsResponse
import com.renreren.model.BusinessOverviewResponse
import com.renreren.model.BusinessTopMerchantsResponse
import com.renreren.model.BusinessTransactionsResponse
import com.renreren.shared.result.Payload
import com.renreren.shared.result.ResultData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface MerchantDashboardApi {

    /**
     * With one shared path, the payload contents alone distinguish these six requests. A mismatch
     * between payload and method yields a body parsed into the wrong type.
     */
    @POST("merchantdashboard")
    suspend fun fetchBusinessTransactions(
        @Body payload: Payload
    ): Response<ResultData<BusinessTransactionsResponse>>

    @POST("merchantdashboard")
    suspend fun fetchBusinessEarnings(
        @Body payload: Payload
    ): Response<ResultData<BusinessEarningsResponse>>

    @POST("merchantdashboard")
    suspend fun fetchBusinessMerchants(
        @Body payload: Payload
    ): Response<ResultData<BusinessMerchantsResponse>>

    @POST("merchantdashboard")
    suspend fun fetchTopMerchants(
        @Body payload: Payload
    ): Response<ResultData<BusinessTopMerchantsResponse>>

    @POST("merchantdashboard")
    suspend fun fetchCashInSummary(
        @Body payload: Payload
    ): Response<ResultData<BusinessCashIn>>

    /**
     * The overview reply is read as BusinessOverviewResponse, separate from the per-section types
     * above.
     */
    @POST("merchantdashboard")
    suspend fun fetchBusinessOverview(
        @Body payload: Payload
    ): Response<ResultData<BusinessOverviewResponse>>
}
