/*
 * Contract for uploading a request body to a destination given as a string.
 */
package app.upload.data

import com.renreren.shared.result.Result
import okhttp3.RequestBody as UploadFile

interface S3UploadRepository {
    suspend fun docUploadGold(file: UploadFile, content: String): Result<String>
}
