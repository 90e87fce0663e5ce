/*
 * Retrofit suspend calls for POS activation: device types, serial number check, active POS list
 * and activation itself. All four post a Payload to posactivation.
 */
package api2

import com.renreren.model.ActivePOSList
import com.renreren.model.CheckSerialNoData
import com.renreren.model.GetDeviceTypeManual
import com.renreren.model.PosActivate
import com.renreren.shared.result.Payload
import com.renreren.shared.result.ResultData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PosActivationApi {

    @POST("posactivation")
    suspend fun fetchDeviceTypes(
        @Body payload: Payload
    ): Response<ResultData<GetDeviceTypeManual>>

    /**
     * This call shares its path with activatePos, so only the payload keeps a serial check from
     * being sent as an activation.
     */
    @POST("posactivation")
    suspend fun checkSerialNumber(
        @Body payload: Payload
    ): Response<ResultData<CheckSerialNoData>>

    @POST("posactivation")
    suspend fun fetchActivePosList(
        @Body payload: Payload
    ): Response<ResultData<ActivePOSList>>

    @POST("posactivation")
    suspend fun activatePos(
        @Body payload: Payload
    ): Response<ResultData<PosActivate>>
}
