package api2

import com.renreren.model.BalanceResponse
import com.renreren.model.CreditLedgerHistory
import com.renreren.shared.result.Payload
import com.renreren.shared.result.ResultData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The agent's credit points: the balance (getBalance) and the ledger of credits and debits
 * (pointsLedgerHistory).
 */
interface PointsApi {
    @POST("pointsbalance")
    suspend fun getPointsBalance(@Body payload: Payload): Response<ResultData<BalanceResponse>>

    @POST("pointsledger")
    suspend fun getPointsLedgerHistory(@Body payload: Payload): Response<ResultData<CreditLedgerHistory>>
}
