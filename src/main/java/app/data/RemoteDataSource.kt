package app.data

import com.renreren.model.Receipt
import com.renreren.shared.result.Payload
import com.renreren.shared.result.ResultData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The main API's transaction receipt call; the function name inside the payload picks the
 * transaction's receipt by type and order id or master id.
 */
interface RemoteDataSource {

    @POST("receipt")
    suspend fun getReceipt(@Body payload: Payload): Response<ResultData<Receipt>>
}
