/*
 * Posts a PersonalInfoPayload with the caller's CHECKSUM header and returns the HTTP Response
 * wrapping ResultData of PersonalInfoResponse.
 */
package api2

import com.renreren.model.PersonalInfoPayload
import com.renreren.model.PersonalInfoResponse
import com.renreren.shared.result.ResultData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface PersonalInfoApi {

    @POST("details")
    suspend fun getPersonalInfo(
        @Header("CHECKSUM") checksum: String?, @Body body: PersonalInfoPayload
    ): Response<ResultData<PersonalInfoResponse>>
}
