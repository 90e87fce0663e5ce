/*
 * Uploads a raw RequestBody by HTTP PUT to a URL the caller supplies; @Url replaces any relative
 * path.
 */
package api2

import com.renreren.shared.result.ResultData
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

interface FileUploadApi {
    @PUT
    suspend fun uploadFile(
        @Body file: RequestBody,
        @Url url: String,
    ): Response<ResultData<String>>
}
