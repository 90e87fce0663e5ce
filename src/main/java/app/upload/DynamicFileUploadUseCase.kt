/*
 * Uploads a local file through S3UploadRepository and returns the string the repository yields on
 * success. The file is sent as a raw octet-stream body with no request signature, and the Result
 * is unwrapped so errors are rethrown and a Loading result becomes an AppException.
 */
package app.upload

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.upload.data.S3UploadRepository
import app.usecase.CoroutineUseCase
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

class DynamicFileUploadUseCase(
  private val repository: S3UploadRepository,
  dispatcher: DispatcherProvider
) : CoroutineUseCase<Pair<String, String>, String>(dispatcher) {
  override suspend fun execute(params: Pair<String, String>): String {
    // The first element of the pair is the local file path; the second is passed to docUploadGold
    // unchanged.
    val path = params.first
    // asRequestBody does not read the file here; a missing or unreadable file surfaces as an error
    // only when the body is written during the upload.
    val requestBody = File(path).asRequestBody("application/octet-stream".toMediaTypeOrNull())
    return when (val result = repository.docUploadGold(requestBody, params.second)) {
      is Result.Success -> {
        result.data
      }
      is Result.Error -> {
        throw result.exception
      }
      is Result.Loading -> {
        throw AppException("Something went wrong")
      }
    }
  }
}
