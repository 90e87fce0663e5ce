/*
 * Uploads an image by running the API's uploadImage call inside the inherited execute wrapper,
 * then unwraps the result so callers get the inner payload or an exception.
 */
package app.imageupload

import api2.ImageUploadApi
import api2.RemoteRepository
import app.interceptor.CoroutineContextHolder
import com.renreren.model.ImageUploadRes
import com.renreren.shared.result.AppException
import com.renreren.shared.result.FileUploadPayload
import com.renreren.shared.result.Result

class DefaultImageUploadRepository constructor(
    private val dataSource: ImageUploadApi,
    networkUtils: CoroutineContextHolder
) : RemoteRepository(networkUtils), ImageUploadRepository {

    @Throws(AppException::class)
    override suspend fun imageUpload(body: FileUploadPayload): Result<ImageUploadRes> {
        val result =
            this.execute { dataSource.uploadImage(body) }
        // Success is rewrapped around the response's nested data field, an Error rethrows its
        // exception, and any other result is reported as missing connectivity.
        when (result) {
            is Result.Success -> return Result.Success(result.data.data)
            is Result.Error -> throw result.exception
           else->  throw AppException("Internet is not available")
        }

    }

}
