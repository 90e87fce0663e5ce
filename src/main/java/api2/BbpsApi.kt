/*
 * Five Retrofit suspend calls for bill payment, all posting a Payload to the single bbps path.
 * Their requests therefore differ only in the payload they are given. The method chosen decides
 * only which ResultData type the reply is parsed into.
 */
package api2

import com.renreren.model.BbpsDoPaymentResponse
import com.renreren.model.BbpsInitPaymentResponse
import com.renreren.model.BillPaymentProvidersRes
import com.renreren.model.BillPaymentUtilityRes
import com.renreren.model.BillerAvailabilityRes
import com.renreren.shared.result.Payload
import com.renreren.shared.result.ResultData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface BbpsApi {

    /**
     * The Response is returned as is: an HTTP error status does not throw, while a network failure
     * does. Nothing here orders the init and do calls.
     */
    @POST("bbps")
    suspend fun initBillPayment(
        @Body payload: Payload
    ): Response<ResultData<BbpsInitPaymentResponse>>

    @POST("bbps")
    suspend fun doBillPayment(
        @Body payload: Payload
    ): Response<ResultData<BbpsDoPaymentResponse>>

    @POST("bbps")
    suspend fun fetchBillProviders(
        @Body payload: Payload
    ): Response<ResultData<BillPaymentProvidersRes>>

    @POST("bbps")
    suspend fun checkBillerAvailability(
        @Body payload: Payload
    ): Response<ResultData<BillerAvailabilityRes>>

    @POST("bbps")
    suspend fun fetchBillUtilities(
        @Body payload: Payload
    ): Response<ResultData<BillPaymentUtilityRes>>
}
