/*
 * Declares Retrofit suspend endpoints for credit requests. All five post a Payload to the same
 * "requestcredit" path, so only the Payload contents separate fetching, listing, submitting,
 * cancelling and confirming. Each returns the raw Response wrapping ResultData, as
 * RemoteRepository.execute expects.
 */
package api2

import com.renreren.model.CommonResponse
import com.renreren.model.CreditRequestList
import com.renreren.shared.result.Payload
import com.renreren.shared.result.ResultData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CreditRequestApi {
    @POST("requestcredit")
    suspend fun fetchCreditRequests(@Body payload: Payload): Response<ResultData<CreditRequestList>>

    @POST("requestcredit")
    suspend fun listCreditRequests(@Body payload: Payload): Response<ResultData<CreditRequestList>>

    @POST("requestcredit")
    suspend fun submitCreditRequest(@Body payload: Payload): Response<ResultData<CommonResponse>>

    @POST("requestcredit")
    suspend fun cancelCreditRequest(@Body payload: Payload): Response<ResultData<CommonResponse>>

    @POST("requestcredit")
    suspend fun confirmCreditRequest(@Body payload: Payload): Response<ResultData<CommonResponse>>
}
