/*
 * Declares suspend Retrofit calls that post a Payload and decode the reply as ResultData of a
 * per-call type. Non-2xx statuses come back inside Response instead of throwing.
 */
package api2

import com.renreren.model.BankListRes
import com.renreren.model.BranchesListRes
import com.renreren.model.GetBranchByIfscRes
import com.renreren.shared.result.Payload
import com.renreren.shared.result.ResultData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface BankDetailsApi {

    /**
     * All three calls share this path. The only per-call differences are the Payload content and
     * the type the reply is decoded into.
     */
    @POST("getbankdetails")
    suspend fun getBranchByIfsc(@Body payload: Payload): Response<ResultData<GetBranchByIfscRes>>


    @POST("getbankdetails")
    suspend fun getBankList(@Body payload: Payload): Response<ResultData<BankListRes>>


    @POST("getbankdetails")
    suspend fun getBranches(@Body payload: Payload): Response<ResultData<BranchesListRes>>
}
