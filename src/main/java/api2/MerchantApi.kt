package api2

import com.renreren.model.CommonResponse
import com.renreren.model.DocumentTypeResponse
import com.renreren.model.Home
import com.renreren.model.MakeTransactionInfo
import com.renreren.model.RetailerTransactionHistory
import com.renreren.model.RetailerTransactions
import com.renreren.model.RetailersWithBalanceResponse
import com.renreren.model.ReverseCreditVerifyOtp
import com.renreren.model.SendMoneyResponse
import com.renreren.model.SendReverseCreditOtp
import com.renreren.model.TransactionHistory
import com.renreren.model.TransactionTypes
import com.renreren.model.UserProfile
import com.renreren.model.home.BalancePoints
import com.renreren.model.home.BtQrData
import com.renreren.model.home.RelationShips
import com.renreren.model.home.UPIData
import com.renreren.shared.result.Payload
import com.renreren.shared.result.ResultData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The merchant's own calls: home dashboard and balances, profile, QR, credit and transaction
 * history. Calls sharing a path are told apart by the function name inside the payload.
 */
interface MerchantApi {

    @POST("dashboard")
    suspend fun getHome(@Body payload: Payload): Response<ResultData<Home>>

    @POST("pointsbalance")
    suspend fun getBalancePoints(@Body payload: Payload): Response<ResultData<BalancePoints>>

    @POST("profile")
    suspend fun getUserProfile(@Body payload: Payload): Response<ResultData<UserProfile>>

    @POST("profile")
    suspend fun getMakeTransactionInfo(@Body payload: Payload): Response<ResultData<MakeTransactionInfo>>

    @POST("profile")
    suspend fun getDocumentTypes(@Body payload: Payload): Response<ResultData<DocumentTypeResponse>>

    @POST("profile")
    suspend fun getRelationships(@Body payload: Payload): Response<ResultData<RelationShips>>

    @POST("qr")
    suspend fun activateQr(@Body payload: Payload): Response<ResultData<CommonResponse>>

    @POST("qr")
    suspend fun getBtQrData(@Body payload: Payload): Response<ResultData<BtQrData>>

    @POST("qr")
    suspend fun getUpiData(@Body payload: Payload): Response<ResultData<UPIData>>

    @POST("actionlog")
    suspend fun logUserAction(@Body payload: Payload): Response<ResultData<CommonResponse>>

    @POST("transaction")
    suspend fun createTransaction(@Body payload: Payload): Response<ResultData<CommonResponse>>

    @POST("transaction")
    suspend fun topUp(@Body payload: Payload): Response<ResultData<CommonResponse>>

    @POST("requestcredit")
    suspend fun requestCredit(@Body payload: Payload): Response<ResultData<CommonResponse>>

    @POST("transactionhistory")
    suspend fun getTransactionHistory(@Body payload: Payload): Response<ResultData<TransactionHistory>>

    @POST("transactionhistory")
    suspend fun getTransactionTypes(@Body payload: Payload): Response<ResultData<TransactionTypes>>

    @POST("retailer")
    suspend fun getRetailerTransactionHistory(@Body payload: Payload): Response<ResultData<RetailerTransactionHistory>>

    @POST("retailer")
    suspend fun getRetailersWithBalance(@Body payload: Payload): Response<ResultData<RetailersWithBalanceResponse>>

    @POST("retailer")
    suspend fun getRetailerTransactions(@Body payload: Payload): Response<ResultData<RetailerTransactions>>

    @POST("balancetransfer")
    suspend fun sendMoney(@Body payload: Payload): Response<ResultData<SendMoneyResponse.SendMoney>>

    @POST("reversecredit")
    suspend fun sendReverseCreditOtp(@Body payload: Payload): Response<ResultData<SendReverseCreditOtp>>

    @POST("reversecredit")
    suspend fun verifyReverseCreditOtp(@Body payload: Payload): Response<ResultData<ReverseCreditVerifyOtp>>
}
