/*
 * Declares the one suspend upload operation, which returns a Result of the upload response or
 * throws AppException.
 */
package app.imageupload

import retrofit2.http.Body
import com.renreren.model.ImageUploadRes
import com.renreren.shared.result.AppException
import com.renreren.shared.result.FileUploadPayload
import com.renreren.shared.result.Result

interface ImageUploadRepository {
    @Throws(AppException::class)
    suspend fun imageUpload(@Body body: FileUploadPayload): Result<ImageUploadRes>
}
