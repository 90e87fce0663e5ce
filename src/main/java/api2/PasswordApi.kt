/*
 * Declares Retrofit suspend endpoints that POST a wrapped change-password or forgot-password
 * payload as the request body and return the raw HTTP response around a wrapped password result.
 */
package api2

import retrofit2.http.Body
import retrofit2.http.POST
import com.renreren.model.password.StartUpChangePasswordPayload
import com.renreren.model.password.StartUpForgotPasswordPayload
import com.renreren.model.password.StartUpPasswordResponse
import com.renreren.shared.result.ResultData
import com.renreren.shared.result.RetailaPayload
import retrofit2.Response

interface PasswordApi{
    /**
     * Returning Response means non-2xx replies do not throw, so callers must check the status and
     * body themselves.
     */
    @POST("changepassword")
    suspend fun changePassword(
        @Body request: RetailaPayload<StartUpChangePasswordPayload>
    ): Response<ResultData<StartUpPasswordResponse>>

    @POST("forgotpassword")
    suspend fun forgotPassword(
        @Body request: RetailaPayload<StartUpForgotPasswordPayload>
    ): Response<ResultData<StartUpPasswordResponse>>

}
