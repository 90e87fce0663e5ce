/*
 * Declares the KYC calls: a terms fetch, two agreement calls with JSON bodies, and multipart
 * uploads for identity documents, PAN, store photos and generic images. Every call takes a
 * CHECKSUM header value from the caller, and a null value omits the header. In the multipart
 * calls, text fields go as RequestBody parts named in the annotation. Files go as
 * MultipartBody.Part values that carry their own part name and filename.
 */
package api2

import com.renreren.model.AadhaarUploadPayloadResponse
import com.renreren.model.AgreementPayload
import com.renreren.model.AgreementResponsePayload
import com.renreren.model.ImageUploadResponse
import com.renreren.model.SubmitAgreementResponsePayload
import com.renreren.model.TermsAndConditionPayload
import com.renreren.model.TermsAndConditionResponsePayload
import com.renreren.model.UploadPANResponse
import com.renreren.model.VoterIDUploadPayloadResponse
import com.renreren.shared.result.ResultData
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface KycUploadApi {

    @POST("term_cond")
    suspend fun fetchTermsAndConditions(
        @Header("CHECKSUM") checksum: String?,
        @Body payload: TermsAndConditionPayload
    ): Response<ResultData<TermsAndConditionResponsePayload>>


    /**
     * submitAgreement and getAgreement share this path and the AgreementPayload type. Only the
     * payload content and the expected response model differ between them.
     */
    @POST("agreementdtls")
    suspend fun submitAgreement(
        @Header("CHECKSUM") checksum: String?,
        @Body payload: AgreementPayload
    ): Response<ResultData<SubmitAgreementResponsePayload>>


    @POST("agreementdtls")
    suspend fun getAgreement(
        @Header("CHECKSUM") checksum: String?,
        @Body payload: AgreementPayload
    ): Response<ResultData<AgreementResponsePayload>>


    /**
     * The image parts have no name in the annotation, so each MultipartBody.Part must be created
     * with its own form-data name. A null image part is simply left out of the request.
     */
    @Multipart
    @POST("aadharupload")
    suspend fun uploadAadhaar(
        @Header("CHECKSUM") checksum: String?,
        @Part("mobile_no") mobileNo: RequestBody?,
        @Part("name") name: RequestBody?,
        @Part("uid") uid: RequestBody?,
        @Part("furl") furl: RequestBody?,
        @Part("burl") burl: RequestBody?,
        @Part frontImage: MultipartBody.Part?,
        @Part backImage: MultipartBody.Part?
    ): Response<ResultData<AadhaarUploadPayloadResponse>>


    /**
     * Same shape as the Aadhaar upload, but it sends vid in place of uid and posts to a different
     * path.
     */
    @Multipart
    @POST("voterupload")
    suspend fun uploadVoterId(
        @Header("CHECKSUM") checksum: String?,
        @Part("mobile_no") mobileNo: RequestBody?,
        @Part("name") name: RequestBody?,
        @Part("vid") vid: RequestBody?,
        @Part("furl") furl: RequestBody?,
        @Part("burl") burl: RequestBody?,
        @Part frountImage: MultipartBody.Part?,
        @Part backImage: MultipartBody.Part?
    ): Response<ResultData<VoterIDUploadPayloadResponse>>


    /**
     * Sends the PAN number as text plus one file part.
     */
    @Multipart
    @POST("panconf")
    suspend fun uploadPan(
        @Header("CHECKSUM") checksum: String?,
        @Part("mobile_no") mobileNo: RequestBody?,
        @Part("pan") pan: RequestBody?,
        @Part panImage:MultipartBody.Part?
    ): Response<ResultData<UploadPANResponse>>


    @Multipart
    @POST("storeupload")
    suspend fun uploadStorePhoto(
        @Header("CHECKSUM") checksum: String?,
        @Part("mobile_no") mobileNo: RequestBody?,
        @Part storePhoto:MultipartBody.Part?
    ): Response<ResultData<ImageUploadResponse>>


    /**
     * Carries two optional file parts, fileBody and frontImage, with an upload_type text part.
     * Null parts are omitted, so one call can send either file or both.
     */
    @Multipart
    @POST("imageupload")
    suspend fun uploadImage(
        @Header("CHECKSUM") checksum: String?,
        @Part("mobile_no") mobileNo: RequestBody?,
        @Part("name") fileName: RequestBody?,
        @Part("uid") uid: RequestBody?,
        @Part("upload_type") uploadType: RequestBody?,
        @Part fileBody: MultipartBody.Part?,
        @Part frontImage: MultipartBody.Part?
    ): Response<ResultData<ImageUploadResponse>>

}
