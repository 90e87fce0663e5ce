/*
 * Declares the suspend onboarding steps of one application. Each step is keyed by applicationId
 * and returns a Result. Form-style steps take typed payloads, while document and selfie uploads
 * take nullable OkHttp request bodies and multipart parts.
 */
package app.lead.data

import com.renreren.model.AadhaarUploadPayloadResponse
import com.renreren.model.AgreementPayload
import com.renreren.model.AgreementResponsePayload
import com.renreren.model.ImageUploadResponse
import com.renreren.model.PersonalInfoPayload
import com.renreren.model.PersonalInfoResponse
import com.renreren.model.SubmitAgreementResponsePayload
import com.renreren.model.TermsAndConditionPayload
import com.renreren.model.TermsAndConditionResponsePayload
import com.renreren.model.UploadPANResponse
import com.renreren.model.VoterIDUploadPayloadResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface OnboardingRepository {

    @Throws(AppException::class)
    suspend fun submitPersonalInfo(
        applicationId: String,
        payload: PersonalInfoPayload
    ): Result<PersonalInfoResponse>

    suspend fun submitTermsAndConditions(
        applicationId: String,
        payload: TermsAndConditionPayload
    ): Result<TermsAndConditionResponsePayload>

    /**
     * fetchAgreement and submitAgreement take the same AgreementPayload type but return different
     * response types.
     */
    suspend fun fetchAgreement(
        applicationId: String,
        payload: AgreementPayload
    ): Result<AgreementResponsePayload>

    /**
     * Every document part is nullable, so a caller may leave out sides or proofs. Face and
     * signature images are passed as MultipartBody.Part values, while the rest are plain
     * RequestBody values.
     */
    suspend fun uploadAadhaar(
        applicationId: String,
        aadhaarFront: RequestBody?,
        aadhaarBack: RequestBody?,
        proofOne: RequestBody?,
        proofTwo: RequestBody?,
        proofThree: RequestBody?,
        faceImage: MultipartBody.Part?,
        signatureImage: MultipartBody.Part?,
    ): Result<AadhaarUploadPayloadResponse>

    /**
     * Takes a single image body plus a separate MultipartBody.Part named imageSource.
     */
    suspend fun uploadImage(
        applicationId: String,
        image: RequestBody?,
        imageSource: MultipartBody.Part?,
    ): Result<ImageUploadResponse>

    /**
     * Takes up to four nullable selfie bodies plus optional face and signature parts.
     */
    suspend fun uploadSelfieImage(
        applicationId: String,
        selfieOne: RequestBody?,
        selfieTwo: RequestBody?,
        selfieThree: RequestBody?,
        selfieFour: RequestBody?,
        faceImage: MultipartBody.Part?,
        signatureImage: MultipartBody.Part?,
    ): Result<ImageUploadResponse>

    suspend fun submitAgreement(
        applicationId: String,
        payload: AgreementPayload
    ): Result<SubmitAgreementResponsePayload>

    /**
     * Takes front and back bodies and a face part, but unlike the Aadhaar and voter ID uploads it
     * has no proofs or signature.
     */
    suspend fun uploadPan(
        applicationId: String,
        panFront: RequestBody?,
        panBack: RequestBody?,
        faceImage: MultipartBody.Part?
    ): Result<UploadPANResponse>

    suspend fun uploadVoterId(
        applicationId: String,
        frontImage: RequestBody?,
        backImage: RequestBody?,
        proofOne: RequestBody?,
        proofTwo: RequestBody?,
        proofThree: RequestBody?,
        faceImage: MultipartBody.Part?,
        signatureImage: MultipartBody.Part?
    ): Result<VoterIDUploadPayloadResponse>
}
