/*
 * Builds and sends a multipart Aadhaar upload. Text fields become request bodies, and the optional
 * front and back image paths become file parts. A SHA-256 value computed over mobile number,
 * Aadhaar number and name goes first in the repository call. The dispatcher is only handed to the
 * CoroutineUseCase base. execute returns the repository's payload on success and throws on an
 * error or a Loading result, and it uses the same response type for input and output.
 */
package app.kyc

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.interceptor.CryptoUtils
import app.lead.data.OnboardingRepository
import app.usecase.CoroutineUseCase
import com.renreren.model.AadhaarUploadPayloadResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class AadhaarUploadUseCase(
    private val repository: OnboardingRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<AadhaarUploadPayloadResponse, AadhaarUploadPayloadResponse>(
    dispatcherProvider
) {
    /**
     * Requires a non-null mobileNumber. Every other field may be null, and a null optional field
     * reaches the repository as a null part rather than an empty one.
     */
    override suspend fun execute(response: AadhaarUploadPayloadResponse): AadhaarUploadPayloadResponse {
        val aadhaarNumber = response.aadhaarNumber.orEmpty()
        val name = response.name.orEmpty()

        // Nulls count as empty here, so mobile "900", no Aadhaar number and name "A" hash the text
        // "900A". The !! throws NullPointerException before any request is built when mobileNumber
        // is null.
        val plainText = response.mobileNumber!! + aadhaarNumber + name

        val mobileNumberSecure = CryptoUtils.sha256(plainText, true)

        // The file is not opened here, because OkHttp reads it only when the body is written, so a
        // missing path fails during the upload. Front and back use distinct part names so the two
        // images stay apart.
        val frontImagePart = response.filePathFront?.let { path ->
            val file = File(path)

            val requestFile = file.asRequestBody(
                "multipart/form-data".toMediaTypeOrNull()
            )

            MultipartBody.Part.createFormData(
                "scana_aadhar_front",
                file.name,
                requestFile
            )

        }

        val backImagePart = response.filePathBack?.let { path ->
            val file = File(path)

            val requestFile = file.asRequestBody(
                "multipart/form-data".toMediaTypeOrNull()
            )

            MultipartBody.Part.createFormData(
                "scana_aadhar_back",
                file.name,
                requestFile
            )

        }

        val mobileNumber = response.mobileNumber!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())

        val namePart = response.name?.let {

            it.toRequestBody("multipart/form-data".toMediaTypeOrNull())

        }
        val aadhaarNumberPart = response.aadhaarNumber?.let {

            it.toRequestBody("multipart/form-data".toMediaTypeOrNull())

        }
        // The stored image URLs travel as plain text parts, separate from the file parts, so one
        // request can carry both a URL and a file for each side.
        val frontAadhaarImage =
            response.frontImageURL?.let {

                it.toRequestBody("multipart/form-data".toMediaTypeOrNull())

            }


        val backAadhaarAadhaarImage =
            response.backImageURL?.let {

                it.toRequestBody("multipart/form-data".toMediaTypeOrNull())

            }

        // Argument order must match the repository's parameter order, since most of these are
        // nullable values of the same type. Loading is treated as a failure because execute must
        // return a finished payload.
        return when (val result = repository.uploadAadhaar(
            mobileNumberSecure,
            mobileNumber,
            namePart,
            aadhaarNumberPart,
            frontAadhaarImage,
            backAadhaarAadhaarImage,
            frontImagePart,
            backImagePart,
        )) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
