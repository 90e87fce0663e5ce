/*
 * Declares two Retrofit suspend calls. Each posts the given Payload as the request body and
 * returns the raw Response, so an HTTP error status comes back without throwing.
 */
package api2

import com.renreren.model.GetAccountMasterList
import com.renreren.model.GetCashInListRes
import com.renreren.shared.result.Payload
import com.renreren.shared.result.ResultData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AccountApi {

    @POST("evalue")
    suspend fun fetchCashInList(
        @Body payload: Payload
    ): Response<ResultData<GetCashInListRes>>

    /**
     * This is the same path AepsApi.fetchBankList posts to; here the reply is parsed as
     * GetAccountMasterList.
     */
    @POST("bankdetails")
    suspend fun fetchAccountMasters(
        @Body payload: Payload
    ): Response<ResultData<GetAccountMasterList>>
}
