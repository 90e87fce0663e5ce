package api2

import com.renreren.model.CommonResponse
import com.renreren.shared.result.Payload
import com.renreren.shared.result.ResultData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Support tickets (addSupportTicket). Returning Response means non-2xx statuses arrive as values.
 */
interface SupportApi {

    @POST("support")
    suspend fun createSupportTicket(
        @Body payload: Payload
    ): Response<ResultData<CommonResponse>>
}
