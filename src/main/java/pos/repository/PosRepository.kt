/*
 * Declares the POS data contract that DefaultPosRepository implements; each call takes a Payload
 * and returns a typed Result.
 */
package pos.repository

import com.renreren.model.ActivePOSList
import com.renreren.model.CheckSerialNoData
import com.renreren.model.GetDeviceTypeManual
import com.renreren.model.PosActivate
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

interface PosRepository {
    @Throws(AppException::class)
    suspend fun getDeviceTypeManual(payload: Payload): Result<GetDeviceTypeManual>

    @Throws(AppException::class)
    suspend fun checkSerialNumber(payload: Payload): Result<CheckSerialNoData>

    @Throws(AppException::class)
    suspend fun getActivePosList(payload: Payload): Result<ActivePOSList>

    @Throws(AppException::class)
    suspend fun activatePos(payload: Payload): Result<PosActivate>

}
