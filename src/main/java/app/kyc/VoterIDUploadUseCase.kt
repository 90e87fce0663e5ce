/*
 * Sends voter ID details for onboarding. execute hashes the identifying fields into a signature
 * and wraps each supplied text field and image file as a multipart body. It passes them to the
 * repository in one upload call, then turns the returned Result into the response payload or a
 * thrown exception.
 */
package app.kyc

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.interceptor.CryptoUtils
import app.lead.data.OnboardingRepository
import app.usecase.CoroutineUseCase
import com.renreren.model.VoterIDUploadPayloadResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class VoterIDUploadUseCase(
    val repository: OnboardingRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<VoterIDUploadPayloadResponse, VoterIDUploadPayloadResponse>(
    dispatcherProvider
) {
    override suspend fun execute(params: VoterIDUploadPayloadResponse): VoterIDUploadPayloadResponse {
        // The signature is built from the mobile number, voter ID and name joined in that order,
        // where a null ID or name adds nothing: for example "98", null and "A" hash "98A". A null
        // mobile number throws here, before any part is built.
        val signature = CryptoUtils.sha256(
            params.mobileNumber!! + (params.voterID
                ?: "") + (params.name ?: ""), true
        )
        // Prepare file parts if provided (uploads)
        val imagePartFront: MultipartBody.Part? = params.filePathFront?.let { path ->
            val file = File(path)
            // Each image part is created only when its path is set; otherwise null goes to the
            // repository in its place.
            MultipartBody.Part.createFormData(
                "scana_voter_front",
                file.name,
                file.asRequestBody("multipart/form-data".toMediaType())
            )
        }

        val imagePartBack: MultipartBody.Part? = params.filePathBack?.let { path ->
            val file = File(path)
            MultipartBody.Part.createFormData(
                "scana_voter_back",
                file.name,
                file.asRequestBody("multipart/form-data".toMediaType())
            )
        }

        // The phone body is always built, while the name, ID and image URL bodies stay null when
        // their fields are absent.
        val ophoneRequestBody = params.mobileNumber!!.toRequestBody("multipart/form-data".toMediaType())
        val ouserRequestBody = params.name?.toRequestBody("multipart/form-data".toMediaType())
        val oIDRequestBody = params.voterID?.toRequestBody("multipart/form-data".toMediaType())
        val originalImageUrlFront = params.frontImageURL?.toRequestBody("multipart/form-data".toMediaType())
        val originalImageUrlBack = params.backImageURL?.toRequestBody("multipart/form-data".toMediaType())

        val result = repository.uploadVoterId(
            signature,
            ophoneRequestBody,
            ouserRequestBody,
            oIDRequestBody,
            originalImageUrlFront,
            originalImageUrlBack,
            imagePartFront,
            imagePartBack,
        )

        // Success returns the payload and Error rethrows its exception; Loading also becomes an
        // AppException, so callers only ever get a value or an exception.
        when (result) {
            is Result.Success -> {
                return result.data
            }
            is Result.Error -> {
                throw result.exception
            }
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
