/*
 * Retrofit suspend calls for profile update, PIN reset and security questions, all posting a
 * Payload to the user path and returning the raw Response.
 */
package api2

import com.renreren.model.CommonResponse
import com.renreren.model.pin.SecurityQuestionData
import com.renreren.shared.result.Payload
import com.renreren.shared.result.ResultData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface UserApi {

    @POST("user")
    suspend fun updateProfile(
        @Body payload: Payload
    ): Response<ResultData<CommonResponse>>

    @POST("user")
    suspend fun resetUserPin(
        @Body payload: Payload
    ): Response<ResultData<CommonResponse>>

    /**
     * This is the only call here whose reply is not CommonResponse; it is parsed as
     * SecurityQuestionData.
     */
    @POST("user")
    suspend fun fetchSecurityQuestions(
        @Body payload: Payload
    ): Response<ResultData<SecurityQuestionData>>

    @POST("user")
    suspend fun updateSecurityQuestions(
        @Body payload: Payload
    ): Response<ResultData<CommonResponse>>
}
