package api2

import com.renreren.model.intra.IntraResendOtp
import com.renreren.model.intra.IntraSendOtp
import com.renreren.model.intra.IntraTransferCharges
import com.renreren.model.intra.IntraTransferMerchantDetails
import com.renreren.model.intra.IntraVerifyOtp
import com.renreren.shared.result.Payload
import com.renreren.shared.result.ResultData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Wallet-to-wallet transfer to another merchant by mobile number. The calls share one path and
 * are told apart by the function name inside the payload.
 */
interface IntraTransferApi {

    @POST("intratransfer")
    suspend fun getIntraMerchantDetails(@Body payload: Payload): Response<ResultData<IntraTransferMerchantDetails>>

    @POST("intratransfer")
    suspend fun getIntraTransferCharges(@Body payload: Payload): Response<ResultData<IntraTransferCharges>>

    @POST("intratransfer")
    suspend fun sendIntraOtp(@Body payload: Payload): Response<ResultData<IntraSendOtp>>

    @POST("intratransfer")
    suspend fun resendIntraOtp(@Body payload: Payload): Response<ResultData<IntraResendOtp>>

    @POST("intratransfer")
    suspend fun verifyIntraOtp(@Body payload: Payload): Response<ResultData<IntraVerifyOtp>>
}
