package api2

import com.renreren.model.AddInsuranceUserRes
import com.renreren.model.GetInsuranceCategory
import com.renreren.shared.result.Payload
import com.renreren.shared.result.ResultData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The insurance marketplace: its categories and the registration of a customer with the partner
 * insurer, whose reply carries the partner page's address.
 */
interface InsuranceApi {

    @POST("insurance")
    suspend fun getInsuranceCategory(
        @Body payload: Payload
    ): Response<ResultData<GetInsuranceCategory>>

    @POST("insurance")
    suspend fun addInsuranceUser(
        @Body payload: Payload
    ): Response<ResultData<AddInsuranceUserRes>>
}
