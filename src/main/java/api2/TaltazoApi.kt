package api2

import com.renreren.model.BrilaVex
import com.renreren.model.CheckBarcode
import com.renreren.model.CheckCustomer
import com.renreren.model.CommonResponse
import com.renreren.model.ProductList
import com.renreren.model.TagStatus
import com.renreren.model.TaltaZoIssueDetails
import com.renreren.model.TaltazoAmount
import com.renreren.model.TaltazoRequestOTP
import com.renreren.shared.result.Payload
import com.renreren.shared.result.ResultData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * FASTag (Taltazo) operations: tag status and recharge, and issuing a new tag (OTP, customer,
 * barcode, product, amount, issue). All go through the taltazo path; the payload names the
 * operation.
 */
interface TaltazoApi {

    @POST("taltazo")
    suspend fun getTaltazoIssueDetails(@Body payload: Payload): Response<ResultData<TaltaZoIssueDetails>>

    @POST("taltazo")
    suspend fun checkTaltazoCustomer(@Body payload: Payload): Response<ResultData<CheckCustomer>>

    @POST("taltazo")
    suspend fun lookupTaltazoCustomer(@Body payload: Payload): Response<ResultData<CheckCustomer>>

    @POST("taltazo")
    suspend fun verifyTaltazoOtp(@Body payload: Payload): Response<ResultData<CommonResponse>>

    @POST("taltazo")
    suspend fun requestTaltazoOtp(@Body payload: Payload): Response<ResultData<TaltazoRequestOTP>>

    @POST("taltazo")
    suspend fun getTaltazoAmount(@Body payload: Payload): Response<ResultData<TaltazoAmount>>

    @POST("taltazo")
    suspend fun getTaltazoTagStatus(@Body payload: Payload): Response<ResultData<TagStatus>>

    @POST("taltazo")
    suspend fun checkTaltazoBarcode(@Body payload: Payload): Response<ResultData<CheckBarcode>>

    @POST("taltazo")
    suspend fun searchTaltazoCustomer(@Body payload: Payload): Response<ResultData<CheckCustomer>>

    @POST("taltazo")
    suspend fun getTaltazoProducts(@Body payload: Payload): Response<ResultData<ProductList>>

    @POST("taltazo")
    suspend fun rechargeTaltazo(@Body payload: Payload): Response<ResultData<BrilaVex>>
}
