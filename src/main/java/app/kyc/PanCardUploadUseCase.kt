/*
 * Uploads a PAN card. It hashes mobile number plus PAN number with SHA-256, wraps the optional
 * image file and both text fields as multipart bodies, and hands them to the repository's
 * uploadPan. The repository's Result is unwrapped: errors are rethrown and a Loading result is
 * turned into an AppException.
 */
package app.kyc

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.interceptor.CryptoUtils
import app.lead.data.OnboardingRepository
import app.usecase.CoroutineUseCase
import com.renreren.model.UploadPANPayload
import com.renreren.model.UploadPANResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class PanCardUploadUseCase (
    private val repository: OnboardingRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UploadPANPayload, UploadPANResponse>(dispatcherProvider){
    override suspend fun execute(payload: UploadPANPayload): UploadPANResponse {
        // A null PAN number counts as empty, so mobile "900" with no PAN number hashes just "900".
        val plainText = payload.mobileNumber+ payload.panNumber.orEmpty()
        val mobileNumberSecure = CryptoUtils.sha256(plainText, true)

        // A null image path gives a null part. Otherwise OkHttp reads the file only when the body
        // is written.
        val imageFile = payload.imageFilePath?.let { path ->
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

        val mobileNumber = payload.mobileNumber.toRequestBody("multipart/form-data".toMediaTypeOrNull())

        // Unlike the image, the PAN part is always sent, and a null PAN number goes as an empty
        // text body.
        val panNumber = payload.panNumber.orEmpty().toRequestBody("multipart/form-data".toMediaTypeOrNull())


        return when (val result = repository.uploadPan(mobileNumberSecure, mobileNumber, panNumber,imageFile)) {
            is Result.Success -> result.data
            is Result.Error   -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
