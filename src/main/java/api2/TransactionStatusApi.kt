package api2

import com.renreren.model.transaction.status.RenrerenResponse
import com.renreren.model.transaction.status.TransactionStatus
import com.renreren.shared.result.Payload
import com.renreren.shared.result.ResultData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The status choices a transaction type can be filtered by (getTransactionStatus).
 */
interface TransactionStatusApi {
    @POST("transactionhistory")
    suspend fun getTransactionStatus(@Body payload: Payload): Response<ResultData<RenrerenResponse<List<TransactionStatus>>>>
}
