package api2

import com.renreren.model.CommonResponse
import com.renreren.model.VerifyUserLogin
import com.renreren.shared.result.Payload
import com.renreren.shared.result.ResultData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Login by user id and password (checkUserLogin) and the device OTP step that follows on a new
 * device (verifyUserLogin, resendLoginOtp). All post to "login"; the payload names the operation.
 */
interface LoginApi {

    @POST("login")
    suspend fun login(@Body payload: Payload): Response<ResultData<VerifyUserLogin>>

    @POST("login")
    suspend fun resendOtp(@Body payload: Payload): Response<ResultData<CommonResponse>>
}
