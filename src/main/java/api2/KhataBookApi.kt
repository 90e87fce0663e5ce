/*
 * Declares the ledger-book calls, each posting a generic Payload body and decoding a ResultData.
 * All of them go to only three paths (customer, account and transaction), so many methods share a
 * path. They differ only in the Payload the caller builds and the type the reply is decoded into.
 * Calls named add, edit, delete, create, update or set, plus both reminder calls, decode
 * CommonResponse. Each of the six get calls decodes its own list, detail or balance type.
 */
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

interface KhataBookApi {

    /**
     * Customer path, shared by the add, delete, edit, status-update and detail calls. The caller's
     * Payload must match the method it invokes, because nothing in the path tells the calls apart.
     */
    @POST("khatabookcustomer")
    suspend fun addKhataCustomer(@Body payload: Payload): Response<ResultData<CommonResponse>>

    @POST("khatabookcustomer")
    suspend fun deleteCustomer(@Body payload: Payload): Response<ResultData<CommonResponse>>

    /**
     * Account path, shared by the default-business, list, add, delete, edit and set-default calls.
     */
    @POST("khatabookaccount")
    suspend fun getDefaultBusiness(@Body payload: Payload): Response<ResultData<DefaultKhataBusinessRes>>

    @POST("khatabookaccount")
    suspend fun getKhataList(@Body payload: Payload): Response<ResultData<GetKhataList>>

    @POST("khatabookcustomer")
    suspend fun editKhataCustomer(@Body payload: Payload): Response<ResultData<CommonResponse>>

    @POST("khatabookcustomer")
    suspend fun updateCustomerStatus(@Body payload: Payload): Response<ResultData<CommonResponse>>

    /**
     * Transaction path, shared by the edit, create and delete calls, both balance reads, the
     * transaction list and both reminders.
     */
    @POST("khatabooktransaction")
    suspend fun editKhataTxn(@Body payload: Payload): Response<ResultData<CommonResponse>>

    @POST("khatabooktransaction")
    suspend fun createKhataTxn(@Body payload: Payload): Response<ResultData<CommonResponse>>

    @POST("khatabooktransaction")
    suspend fun deleteKhataTxn(@Body payload: Payload): Response<ResultData<CommonResponse>>

    @POST("khatabookaccount")
    suspend fun addKhataAccount(@Body payload: Payload): Response<ResultData<CommonResponse>>

    @POST("khatabookaccount")
    suspend fun deleteAccount(@Body payload: Payload): Response<ResultData<CommonResponse>>

    @POST("khatabookaccount")
    suspend fun editKhataBookAccount(@Body payload: Payload): Response<ResultData<CommonResponse>>

    @POST("khatabookcustomer")
    suspend fun getCustomerDetails(@Body payload: Payload): Response<ResultData<GetCustomerDetails>>

    /**
     * These two balance calls hit the same path but decode different models. Choosing the method
     * fixes which response shape the converter expects.
     */
    @POST("khatabooktransaction")
    suspend fun getCustomerWiseBalance(@Body payload: Payload): Response<ResultData<GetCustomerWiseBalance>>

    @POST("khatabooktransaction")
    suspend fun getAccountWiseBalance(@Body payload: Payload): Response<ResultData<GetAccountWiseBalance>>

    @POST("khatabooktransaction")
    suspend fun getKhataTxnList(@Body payload: Payload): Response<ResultData<GetKhataTxnList>>

    @POST("khatabookaccount")
    suspend fun setDefaultKhata(@Body payload: Payload): Response<ResultData<CommonResponse>>

    @POST("khatabooktransaction")
    suspend fun paymentReminder(@Body payload: Payload): Response<ResultData<CommonResponse>>

    @POST("khatabooktransaction")
    suspend fun dueDateReminder(@Body payload: Payload): Response<ResultData<CommonResponse>>
}
