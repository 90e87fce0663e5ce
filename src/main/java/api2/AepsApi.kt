/*
 * Retrofit suspend calls for AEPS cash withdrawal, balance enquiry, mini statement and bank lists,
 * each posting a Payload and returning Response<ResultData<…>>. Three methods share the
 * aepstransaction path, so those requests differ only in the payload the caller builds.
 */
package api2

import com.renreren.model.aeps.AepsBankList
import com.renreren.model.aeps.AepsPartnerBankList
import com.renreren.model.aeps.BalanceEnquiryResp
import com.renreren.model.aeps.CashWithdrawalResp
import com.renreren.model.aeps.MiniStatementResp
import com.renreren.shared.result.Payload
import com.renreren.shared.result.ResultData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AepsApi {
    /**
     * withdrawCash, enquireBalance and fetchMiniStatement differ only in the type the reply body
     * is parsed into.
     */
    @POST("aepstransaction")
    suspend fun withdrawCash(
        @Body payload: Payload
    ): Response<ResultData<CashWithdrawalResp>>

    /**
     * This path is shared with AccountApi.fetchAccountMasters, which reads a different reply type.
     */
    @POST("bankdetails")
    suspend fun fetchBankList(
        @Body payload: Payload
    ): Response<ResultData<AepsBankList>>

    @POST("aepstransaction")
    suspend fun enquireBalance(
        @Body payload: Payload
    ): Response<ResultData<BalanceEnquiryResp>>

    @POST("aepstransaction")
    suspend fun fetchMiniStatement(
        @Body payload: Payload
    ): Response<ResultData<MiniStatementResp>>

    /**
     * Partner banks come from the generic transaction path, not bankdetails.
     */
    @POST("transaction")
    suspend fun fetchPartnerBanks(
        @Body payload: Payload
    ): Response<ResultData<AepsPartnerBankList>>
}
