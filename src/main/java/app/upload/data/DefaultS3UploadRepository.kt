/*
 * Uploads a request body through FileUploadApi inside the execute wrapper inherited from
 * RemoteRepository, then reduces the wrapped response to its inner string.
 */
package app.upload.data

import api2.FileUploadApi
import api2.RemoteRepository
import app.interceptor.CoroutineContextHolder
import okhttp3.RequestBody as UploadFile
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result

class DefaultS3UploadRepository(
    private val dataSource: FileUploadApi,
    coroutineContextHolder: CoroutineContextHolder,
) : RemoteRepository(coroutineContextHolder), S3UploadRepository {

    /**
     * Failures are thrown rather than returned, so a Result that comes back is only ever Success;
     * a Loading result is reported as an AppException saying the internet is unavailable.
     */
    override suspend fun docUploadGold(file: UploadFile, content: String): Result<String> {
        // The content argument is sent as the upload URL, not as file data.
        val result = execute {
            dataSource.uploadFile(
                file = file,
                url = content
            )
        }
        // Unwrap the payload carried inside the response wrapper
        return when (result) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Internet is not available")
        }
    }
}
