/*
 * Declares one Retrofit suspend endpoint that posts a Payload to "transaction" and returns the
 * Response wrapping a ResultData of the collect-money result.
 */
package api2

import com.renreren.model.CollectMoneyTransactionResponse
import com.renreren.shared.result.Payload
import com.renreren.shared.result.ResultData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CollectMoneyApi {
    @POST("transaction")
    suspend fun submitCollectMoneyTransaction(
        @Body payload: Payload,
    ): Response<ResultData<CollectMoneyTransactionResponse>>
}
