package api2

import com.renreren.model.BalanceDetails
import com.renreren.model.BullionDetails
import com.renreren.model.BuyGoldOrder
import com.renreren.model.CommonResponse
import com.renreren.model.CustomerInvoice
import com.renreren.model.EstimateGoldCost
import com.renreren.model.EstimateGoldCostSell
import com.renreren.model.GoldCustomerDetails
import com.renreren.model.GetOrder
import com.renreren.model.PassbookData
import com.renreren.model.RegisterCustomer
import com.renreren.model.RequestOTP
import com.renreren.model.SellGoldOrder
import com.renreren.model.UploadCustomerDoc
import com.renreren.model.ValidateUpiAddress
import com.renreren.model.VerifyOTP
import com.renreren.shared.result.Payload
import com.renreren.shared.result.ResultData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Digital gold: customer login, registration and KYC on `goldcustomer`; rates, estimates, orders,
 * balance, passbook and invoices on `gold`. Calls sharing a path differ by the Payload's function.
 */
interface GoldApi {
    @POST("goldcustomer")
    suspend fun registerGoldCustomer(@Body payload: Payload): Response<ResultData<RegisterCustomer>>

    @POST("goldcustomer")
    suspend fun uploadGoldCustomerDoc(@Body payload: Payload): Response<ResultData<UploadCustomerDoc>>

    @POST("goldcustomer")
    suspend fun validateGoldUpiAddress(@Body payload: Payload): Response<ResultData<ValidateUpiAddress>>

    @POST("goldcustomer")
    suspend fun getGoldCustomerDetails(@Body payload: Payload): Response<ResultData<GoldCustomerDetails>>

    @POST("goldcustomer")
    suspend fun verifyGoldOtp(@Body payload: Payload): Response<ResultData<VerifyOTP>>

    @POST("goldcustomer")
    suspend fun requestGoldOtp(@Body payload: Payload): Response<ResultData<RequestOTP>>

    @POST("goldcustomer")
    suspend fun updateGoldCustomer(@Body payload: Payload): Response<ResultData<CommonResponse>>

    @POST("gold")
    suspend fun getGoldOrder(@Body payload: Payload): Response<ResultData<GetOrder>>

    @POST("gold")
    suspend fun getGoldPassbook(@Body payload: Payload): Response<ResultData<PassbookData>>

    @POST("gold")
    suspend fun buyGold(@Body payload: Payload): Response<ResultData<BuyGoldOrder>>

    @POST("gold")
    suspend fun getBullionDetails(@Body payload: Payload): Response<ResultData<BullionDetails>>

    @POST("gold")
    suspend fun estimateGoldCost(@Body payload: Payload): Response<ResultData<EstimateGoldCost>>

    @POST("gold")
    suspend fun sellGold(@Body payload: Payload): Response<ResultData<SellGoldOrder>>

    @POST("gold")
    suspend fun estimateGoldSell(@Body payload: Payload): Response<ResultData<EstimateGoldCostSell>>

    @POST("gold")
    suspend fun getGoldBalance(@Body payload: Payload): Response<ResultData<BalanceDetails>>

    @POST("gold")
    suspend fun getCustomerInvoice(@Body payload: Payload): Response<ResultData<CustomerInvoice>>
}
