/*
 * Uploads a document through DocumentUploadApi inside the base RemoteRepository's execute wrapper.
 * It reports the outcome as a Result<MerchantLeadCommon>.
 */
package app.merchant.lead

import api2.DocumentUploadApi
import api2.RemoteRepository
import app.interceptor.CoroutineContextHolder
import com.renreren.model.MerchantLeadCommon
import com.renreren.shared.result.Result
import okhttp3.RequestBody
import okhttp3.MultipartBody

class DefaultMerchantLeadUploadRepository(private val dataSource:DocumentUploadApi,
                                   coroutineContextHolder: CoroutineContextHolder
) : RemoteRepository(coroutineContextHolder), MerchantLeadUploadRepository {
    /**
     * part1 and part2 may be null and are handed to uploadDocument unchanged, together with
     * clientDomain and the request body.
     */
    override suspend fun docUpload(clientDomain:String,uploadFile:RequestBody,
                                   part1:MultipartBody.Part?,
                                   part2:MultipartBody.Part?): Result<MerchantLeadCommon> {
        // On success, execute yields data that still wraps the payload one level down, which is
        // why the branch below reads result.data.data.
        val result = execute {dataSource.uploadDocument(clientDomain,
            uploadFile,
            part1,
            part2)}
        // Unwrap the response payload on success; errors and loading pass through unchanged
        return when (result) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> result
            is Result.Loading -> result
        }
    }
}
