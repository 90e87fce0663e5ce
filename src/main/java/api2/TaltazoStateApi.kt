package api2

import com.renreren.model.CommonResult
import com.renreren.model.State
import com.renreren.shared.result.Payload
import com.renreren.shared.result.ResultData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The state list of the FASTag customer onboarding; the reply carries it as state_data.
 */
interface TaltazoStateApi {

    @POST("taltazo")
    suspend fun getTaltazoStates(@Body payload: Payload): Response<ResultData<CommonResult<List<State>>>>
}
