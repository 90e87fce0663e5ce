package api2

import com.renreren.model.CommonResponse
import com.renreren.model.DefaultKhataBusinessRes
import com.renreren.model.GetAccountWiseBalance
import com.renreren.model.GetCustomerDetails
import com.renreren.model.GetCustomerWiseBalance
import com.renreren.model.GetKhataList
import com.renreren.model.GetKhataTxnList
import com.renreren.shared.result.Payload
import com.renreren.shared.result.ResultData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Only three paths serve every operation here. The server can tell add, edit, delete and the reads
 * apart only from the Payload contents, so the caller must put the selecting fields into it.
 */
interface KhataBookApi {

    @POST("khatabookcustomer")
    suspend fun addCustomer(@Body payload: Payload): Response<ResultData<CommonResponse>>

    @POST("khatabookcustomer")
    suspend fun deleteCustomer(@Body payload: Payload): Response<ResultData<CommonResponse>>

    /**
     * This read shares its path with the account writes. Each method's response type must match
     * what that payload makes the server return, or decoding gets the wrong shape.
     */
    @POST("khatabookaccount")
    suspend fun getDefaultBusiness(@Body payload: Payload): Response<ResultData<DefaultKhataBusinessRes>>

    @POST("khatabookaccount")
    suspend fun getKhataList(@Body payload: Payload): Response<ResultData<GetKhataList>>

    @POST("khatabookcustomer")
    suspend fun editCustomer(@Body payload: Payload): Response<ResultData<CommonResponse>>

    @POST("khatabookcustomer")
    suspend fun updateCustomerStatus(@Body payload: Payload): Response<ResultData<CommonResponse>>

    @POST("khatabooktransaction")
    suspend fun updateTransaction(@Body payload: Payload): Response<ResultData<CommonResponse>>

    @POST("khatabooktransaction")
    suspend fun addTransaction(@Body payload: Payload): Response<ResultData<CommonResponse>>

    @POST("khatabooktransaction")
    suspend fun deleteTransaction(@Body payload: Payload): Response<ResultData<CommonResponse>>

    @POST("khatabookaccount")
    suspend fun createAccount(@Body payload: Payload): Response<ResultData<CommonResponse>>

    @POST("khatabookaccount")
    suspend fun deleteAccount(@Body payload: Payload): Response<ResultData<CommonResponse>>

    @POST("khatabookaccount")
    suspend fun updateAccount(@Body payload: Payload): Response<ResultData<CommonResponse>>

    @POST("khatabookcustomer")
    suspend fun getCustomerDetails(@Body payload: Payload): Response<ResultData<GetCustomerDetails>>

    /**
     * All three balance and list reads post to the transaction path. Only the Payload decides
     * which result the server sends.
     */
    @POST("khatabooktransaction")
    suspend fun getCustomerWiseBalance(@Body payload: Payload): Response<ResultData<GetCustomerWiseBalance>>

    @POST("khatabooktransaction")
    suspend fun getAccountWiseBalance(@Body payload: Payload): Response<ResultData<GetAccountWiseBalance>>

    @POST("khatabooktransaction")
    suspend fun getKhataTxnList(@Body payload: Payload): Response<ResultData<GetKhataTxnList>>

}
