/*
 * A single Retrofit call posts a Payload to changepassword and returns the raw Response wrapping
 * ResultData<CommonResponse>.
 */
package api2

import com.renreren.model.CommonResponse
import com.renreren.shared.result.Payload
import com.renreren.shared.result.ResultData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ChangePasswordApi {

    @POST("changepassword")
    suspend fun changePassword(
        @Body payload: Payload
    ): Response<ResultData<CommonResponse>>
}
