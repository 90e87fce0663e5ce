/*
 * Exposes four POS operations (device types, serial-number check, active POS list, activation)
 * over PosActivationApi. Each method runs one API call through the inherited execute and maps the
 * returned state the same way. A success is rewrapped around the inner data of its ResultData
 * envelope, an error rethrows its exception, and any other state becomes an AppException. Callers
 * therefore only ever get Result.Success back and see every failure as a thrown exception.
 */
package pos.repository

import api2.PosActivationApi
import api2.RemoteRepository
import app.interceptor.CoroutineContextHolder
import com.renreren.model.ActivePOSList
import com.renreren.model.CheckSerialNoData
import com.renreren.model.GetDeviceTypeManual
import com.renreren.model.PosActivate
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import com.renreren.shared.result.ResultData

/**
 * The context holder is passed straight to RemoteRepository, whose execute runs each API call
 * below.
 */
class DefaultPosRepository(
    private val dataSource: PosActivationApi,
    coroutineContextHolder: CoroutineContextHolder
) : RemoteRepository(coroutineContextHolder), PosRepository {

    @Throws(AppException::class)
    override suspend fun getDeviceTypeManual(payload: Payload): Result<GetDeviceTypeManual> {

        val state = execute {
            dataSource.fetchDeviceTypes(payload)
        }

        // The response is cast to ResultData<GetDeviceTypeManual> and only its data field is
        // returned. A Result.Error is thrown rather than returned, and any state that is neither
        // success nor error is reported as no internet.
        return when (state) {
            is Result.Success -> Result.Success((state.data as ResultData<GetDeviceTypeManual>).data)
            is Result.Error -> throw state.exception
            else -> throw AppException("Internet is not available")
        }
    }

    @Throws(AppException::class)
    override suspend fun checkSerialNumber(payload: Payload): Result<CheckSerialNoData> {
        val state = execute {
            dataSource.checkSerialNumber(payload)
        }

        return when (state) {
            is Result.Success -> Result.Success((state.data as ResultData<CheckSerialNoData>).data)
            is Result.Error -> throw state.exception
            else -> throw AppException("Internet is not available")
        }
    }

    @Throws(AppException::class)
    override suspend fun getActivePosList(payload: Payload): Result<ActivePOSList> {
        val state = execute {
            dataSource.fetchActivePosList(payload)
        }

        return when (state) {
            is Result.Success -> Result.Success((state.data as ResultData<ActivePOSList>).data)
            is Result.Error -> throw state.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * This uses the same mapping as the methods above, so a failed activation reaches the caller
     * only as a thrown exception.
     */
    @Throws(AppException::class)
    override suspend fun activatePos(payload: Payload): Result<PosActivate> {
        val state = execute {
            dataSource.activatePos(payload)
        }

        return when (state) {
            is Result.Success -> Result.Success((state.data as ResultData<PosActivate>).data)
            is Result.Error -> throw state.exception
            else -> throw AppException("Internet is not available")
        }
    }
}
