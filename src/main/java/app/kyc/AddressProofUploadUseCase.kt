/*
 * Uploads an address-proof document for a lead as multipart data through the repository's
 * uploadSelfieImage call. It sends up to two image files, plus mobile number, name, uid and upload
 * type as text parts. A SHA-256 value over uid, mobile number, name and upload type is computed
 * first and passed as the leading argument. Success returns the repository's ImageUploadResponse,
 * an error result is rethrown, and a Loading result becomes an AppException.
 */
package app.kyc

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.interceptor.CryptoUtils
import app.lead.data.OnboardingRepository
import app.usecase.CoroutineUseCase
import com.renreren.model.ImageUploadResponse
import com.renreren.model.LeadImageUploadPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class AddressProofUploadUseCase (
    private val repository: OnboardingRepository,
    dispatcherProvider: DispatcherProvider
): CoroutineUseCase<LeadImageUploadPayload, ImageUploadResponse>(
    dispatcherProvider
) {
    override suspend fun execute(payload: LeadImageUploadPayload): ImageUploadResponse {
        // Concatenation order is uid, mobile, name, type, with no separator. For example, uid
        // "U1", mobile "900", name "A" and type "T" hash the text "U1900AT". A null uid or name
        // adds nothing.
        val plainText = payload.uid.orEmpty() + payload.mobileNumber + payload.name.orEmpty() +payload.uploadType

        val mobileNumberSecure = CryptoUtils.sha256(plainText, true)

        // Either image path may be null, which gives a null part. OkHttp reads the file only when
        // the request body is written, so a bad path fails during the upload.
        val frontImagePart = payload.filePathFront?.let { path ->
            val file = File(path)

            val requestFile = file.asRequestBody(
                "multipart/form-data".toMediaTypeOrNull()
            )

            MultipartBody.Part.createFormData(
                "front_image",
                file.name,
                requestFile
            )

        }

        val backImagePart = payload.filePathBack?.let { path ->
            val file = File(path)

            val requestFile = file.asRequestBody(
                "multipart/form-data".toMediaTypeOrNull()
            )

            MultipartBody.Part.createFormData(
                "back_image",
                file.name,
                requestFile
            )

        }

        // mobileNumber is required, and !! throws NullPointerException when it is null. Name, uid
        // and uploadType are optional parts that stay null when absent.
        val mobileNumber = payload.mobileNumber!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())

        val name = payload.name?.let {

            it.toRequestBody("multipart/form-data".toMediaTypeOrNull())

        }
        val uidNumber = payload.uid?.let {

            it.toRequestBody("multipart/form-data".toMediaTypeOrNull())

        }
        val uploadType =
            payload.uploadType?.let {

                it.toRequestBody("multipart/form-data".toMediaTypeOrNull())

            }




        // The hash must come first and the two file parts last, matching the repository's
        // parameter order.
        return when (val result = repository.uploadSelfieImage(
            mobileNumberSecure,
            mobileNumber,
            name,
            uidNumber,
            uploadType,
            frontImagePart,
            backImagePart,
        )) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
