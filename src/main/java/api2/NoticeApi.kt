/*
 * A single Retrofit call posts a Payload to notice and returns the raw Response of
 * ResultData<GetNotice>.
 */
package api2

import com.renreren.model.GetNotice
import com.renreren.shared.result.Payload
import com.renreren.shared.result.ResultData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface NoticeApi {

    @POST("notice")
    suspend fun fetchNotice(
        @Body payload: Payload
    ): Response<ResultData<GetNotice>>
}
