package api2

import com.renreren.model.ImageUploadRes
import com.renreren.shared.result.FileUploadPayload
import com.renreren.shared.result.ResultData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Uploads an image as a base64 JSON body (not a Payload, so it is sent unencrypted). The path is
 * absolute: the upload service sits beside the main API on the same host.
 */
interface ImageUploadApi {

    @POST("/upload/image")
    suspend fun uploadImage(@Body payload: FileUploadPayload): Response<ResultData<ImageUploadRes>>
}
