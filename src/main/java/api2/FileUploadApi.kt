package api2

import com.renreren.shared.result.ResultData
import okhttp3.RequestBody as c0_2
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

interface FileUploadApi {
    /**
     * No fixed path; each call sends the file to the URL given in url.
     */
    @PUT
    suspend fun uploadFile(
        @Body file: c0_2,
        @Url url: String,
    ): Response<ResultData<String>>
}
