/*
 * Declares Retrofit suspend endpoints for the cash-withdrawal flow. Each one sends a Payload as
 * the POST body and returns the raw Response wrapping a ResultData of a model, which is the shape
 * of block that RemoteRepository.execute runs and unwraps. Several methods share one path, so the
 * Payload contents are what distinguish them.
 */
package api2

import com.renreren.model.BalanceResponse
import com.renreren.model.CWAccountDetailsRes
import com.renreren.model.CWPaymentModesRes
import com.renreren.model.CashWithdrawalOtpRes
import com.renreren.model.CommonResponse
import com.renreren.model.CustomerCharges
import com.renreren.model.WithdrawalHistory
import com.renreren.shared.result.Payload
import com.renreren.shared.result.ResultData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CashWithdrawalApi {
    /**
     * Four methods post to this same path with different result types, so the Payload must select
     * the operation.
     */
    @POST("cashwithdrawal")
    suspend fun fetchPaymentModes(@Body payload: Payload): Response<ResultData<CWPaymentModesRes>>

    @POST("cashwithdrawal")
    suspend fun fetchCustomerCharges(@Body payload: Payload): Response<ResultData<CustomerCharges>>

    @POST("accountdetails")
    suspend fun fetchAccountDetails(@Body payload: Payload): Response<ResultData<List<CWAccountDetailsRes>>>

    @POST("accountdetails")
    suspend fun updateAccountDetails(@Body payload: Payload): Response<ResultData<CommonResponse>>

    @POST("withdrawalhistory")
    suspend fun fetchWithdrawalHistory(@Body payload: Payload): Response<ResultData<WithdrawalHistory>>

    @POST("pointsbalance")
    suspend fun fetchPointsBalance(@Body payload: Payload): Response<ResultData<BalanceResponse>>

    @POST("cashwithdrawal")
    suspend fun requestCashWithdrawalOtp(@Body payload: Payload): Response<ResultData<CashWithdrawalOtpRes>>

    @POST("cashwithdrawal")
    suspend fun submitCashWithdrawal(@Body payload: Payload): Response<ResultData<CommonResponse>>
}
