/*
 * Uploads a single store image for a lead. Only the mobile number is hashed and sent as text, and
 * only filePathFront becomes the file part named image. Repository success returns the
 * ImageUploadResponse, errors are rethrown, and Loading becomes an AppException.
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

class StoreImageUploadUseCase(
    private val repository: OnboardingRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<LeadImageUploadPayload, ImageUploadResponse>(dispatcherProvider) {

    override suspend fun execute(
        payload: LeadImageUploadPayload
    ): ImageUploadResponse {

        // The hash covers just the mobile number. The !! throws NullPointerException if it is
        // null, before any part is built.
        val mobileNumberSecure = CryptoUtils.sha256(payload.mobileNumber!!, true)


        // filePathBack and the other payload fields are ignored here. A null front path passes
        // null as the image part, and a given path is read by OkHttp only when the body is
        // written.
        val imageFile = payload.filePathFront?.let { path ->
            val file = File(path)

            val requestFile = file.asRequestBody(
                "multipart/form-data".toMediaTypeOrNull()
            )

            MultipartBody.Part.createFormData(
                "image",
                file.name,
                requestFile
            )

        }

        val mobileNumber = payload.mobileNumber!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())


        return when (val result = repository.uploadImage(mobileNumberSecure,mobileNumber,imageFile)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
