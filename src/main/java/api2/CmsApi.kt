/*
 * Retrofit suspend calls for the cms flow: PIN and OTP checks, merchant list, amount and merchant
 * details. All five post a Payload to the same cms path.
 */
package api2

import com.renreren.model.cms.CMSMerchantDetails
import com.renreren.model.cms.CMSVerifyOtp
import com.renreren.model.cms.CMSVerifyPin
import com.renreren.model.cms.CmsAmount
import com.renreren.model.cms.MerchantList
import com.renreren.shared.result.Payload
import com.renreren.shared.result.ResultData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CmsApi {

    /**
     * Since every method here shares one path, the payload alone separates a PIN check from the
     * other requests. The method picks only the reply type.
     */
    @POST("cms")
    suspend fun verifyPin(
        @Body payload: Payload
    ): Response<ResultData<CMSVerifyPin>>

    @POST("cms")
    suspend fun verifyOtp(
        @Body payload: Payload
    ): Response<ResultData<CMSVerifyOtp>>

    @POST("cms")
    suspend fun fetchMerchantList(
        @Body payload: Payload
    ): Response<ResultData<MerchantList>>

    @POST("cms")
    suspend fun fetchCmsAmount(
        @Body payload: Payload
    ): Response<ResultData<CmsAmount>>

    @POST("cms")
    suspend fun fetchMerchantDetails(
        @Body payload: Payload
    ): Response<ResultData<CMSMerchantDetails>>
}
