package api2

import com.renreren.model.GetUmangIframe
import com.renreren.model.GetUmangTransactionDetails
import com.renreren.shared.result.Payload
import com.renreren.shared.result.ResultData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Government services (UMANG): the address of the embedded page and the transaction history.
 */
interface UmangApi {

    @POST("umang")
    suspend fun getUmangIframe(@Body payload: Payload): Response<ResultData<GetUmangIframe>>

    @POST("umang")
    suspend fun getUmangTransactionDetails(@Body payload: Payload): Response<ResultData<GetUmangTransactionDetails>>
}
