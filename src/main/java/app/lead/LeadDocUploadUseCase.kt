/*
 * Uploads a lead document: up to two image files as multipart parts, plus the DocUploadPayload
 * serialized to JSON and encrypted with StringCipher. Everything is sent with a token through
 * MerchantLeadUploadRepository.docUpload. Each image is size-checked before the request is built,
 * so an oversized file fails without a network call. The Result is unwrapped to MerchantLeadCommon
 * or thrown.
 */
package app.lead

import kotlin.Pair
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.interceptor.CryptoUtils
import app.interceptor.StringCipher
import app.interceptor.StringUtils.getFileSizeMb
import app.merchant.lead.MerchantLeadUploadRepository
import app.usecase.CoroutineUseCase
import com.renreren.model.DocUploadPayload
import com.renreren.model.ImageUpload
import com.renreren.model.MerchantLeadCommon
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class LeadDocUploadUseCase(
    private val repository: MerchantLeadUploadRepository,
    dispatcherProvider: DispatcherProvider,
    private val encryption: StringCipher
) : CoroutineUseCase<Pair<DocUploadPayload, ImageUpload>, MerchantLeadCommon>(dispatcherProvider) {

    override suspend fun execute(parameters: Pair<DocUploadPayload, ImageUpload>): MerchantLeadCommon {

        val doc = parameters.first
        // The token covers docDescription, docDetails, docMapId and mobileNumber, concatenated
        // without separators. The images are not part of it.
        val sha = CryptoUtils.sha256(
            "${doc.docDescription}${doc.docDetails}${doc.docMapId}${doc.mobileNumber}", true
        )
        // A null frontImage path leaves frontPart null, and that null is passed on to docUpload as
        // is.
        val frontPart = parameters.second.frontImage?.let { path ->
            val file = File(path)
            // The check is a strict greater-than against 1.5, so 1.5 passes and 2.3 throws. toInt
            // truncates 2.3 to 2 in the message.
            if (file.getFileSizeMb() > 1.5)
                throw AppException("File size shouldn't exceed 1.5MB, please crop or reduce resolution. Current File size is: ${file.getFileSizeMb().toInt()} mb")
            val requestBody = file.asRequestBody("multipart/form-data".toMediaType())
            MultipartBody.Part.createFormData("doc_file", file.name, requestBody)
        }

        // The back image goes under the form field "doc_file_back" and the front under "doc_file";
        // both keep the file's own name.
        val backPart = parameters.second.backImage?.let { path ->
            val file = File(path)
            if (file.getFileSizeMb() > 1.5)
                throw AppException("File size shouldn't exceed 1.5MB, please crop or reduce resolution. Current File size is: ${file.getFileSizeMb().toInt()} mb")
            val requestBody = file.asRequestBody("multipart/form-data".toMediaType())
            MultipartBody.Part.createFormData("doc_file_back", file.name, requestBody)
        }

        val jsonRequest = parameters.first
        // The whole DocUploadPayload, including the fields already in the token, is sent as
        // encrypted JSON rather than as separate form fields.
        val raw = Gson().toJson(jsonRequest)
        val encrypted = encryption.encryptWithSecondaryKey(raw)
        println(encrypted)
        val payload = encrypted.toRequestBody("multipart/form-data".toMediaType())
        // Loading counts as a failure, so the caller gets the repository's MerchantLeadCommon or
        // an exception.
        return when (val result = repository.docUpload(sha, payload, frontPart, backPart)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
