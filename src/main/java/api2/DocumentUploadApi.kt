/*
 * Sends one multipart document upload made of a checksum header, a named query part and two file
 * parts, and decodes a MerchantLeadCommon result.
 */
package api2

import com.renreren.model.MerchantLeadCommon
import com.renreren.shared.result.ResultData
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface DocumentUploadApi {

    /**
     * A null CHECKSUM or a null part is left out of the request rather than sent empty.
     */
    @Multipart
    @POST("common/documentUpload")
    suspend fun uploadDocument(
        @Header("CHECKSUM") checksum: String?,
        @Part("query") query: RequestBody?,
        @Part document: MultipartBody.Part?,
        @Part leadDetails: MultipartBody.Part?
    ): Response<ResultData<MerchantLeadCommon>>
}
