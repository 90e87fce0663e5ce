/*
 * Declares two form-encoded e-sign calls, both decoding ESignPayload. One posts document and
 * signer fields to the request-XML path. The other posts raw XML text as xml_data to the
 * response-XML path.
 */
package api2

import com.renreren.model.ESignPayload
import com.renreren.shared.result.ResultData
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface ESignApi {

    @FormUrlEncoded
    @POST("generateRequestXml")
    suspend fun generateEsignRequest(
        @Header("CHECKSUM") checksum: String?,
        @Field("doclink") docLink: String?,
        @Field("mobile_no") mobileNo: String?,
        @Field("email") email: String?,
        @Field("first_name") name: String?,
        @Field("location") location: String?,
        @Field("authmode") authmode: String?,
        @Field("docrefid") docRefId: String?
    ): Response<ResultData<ESignPayload>>


    @FormUrlEncoded
    @POST("generateResponseXml")
    suspend fun generateEsignResponse(
        @Header("CHECKSUM") checksum: String?,
        @Field("xml_data") xmlData: String?
    ): Response<ResultData<ESignPayload>>
}
