/*
 * Fetches device manuals for the user. The two ids form the argument string, getDeviceTypeManual
 * runs it, and the result's data is returned or its failure is thrown.
 */
package pos.device

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.usecase.CoroutineUseCase
import com.renreren.model.ActivePosListPayload
import com.renreren.model.GetDeviceTypeManual
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import pos.repository.PosRepository

class GetDeviceTypeManualUseCase (private val repository: PosRepository,
                                  dispatcherProvider: DispatcherProvider) : CoroutineUseCase<ActivePosListPayload, GetDeviceTypeManual>(dispatcherProvider) {
    override suspend fun execute(payload: ActivePosListPayload) : GetDeviceTypeManual {
        val maUserId = payload.maUserId
        val userId = payload.userId
        // Reuses ActivePosListPayload and reads only its two ids, the same as the active device
        // list request.
        val requestBody = "(ma_user_id:${maUserId},userid:${userId})"
        // Each deviceManualUrl entry pairs a device type with a file path.
        val successCodeList = "{status,message,respcode,deviceManualUrl{device_type,file_path}}"
        val basePayload = Payload(requestBody, successCodeList, "getDeviceTypeManual", false)
        val result = repository.getDeviceTypeManual(basePayload)
        // A success returns the data. Error rethrows its exception and Loading becomes a generic
        // AppException.
        return when (result) {
            is Result.Success<GetDeviceTypeManual> -> {
                result.data
            }
            is Result.Error -> {
                throw result.exception
            }

            is Result.Loading -> {
                throw AppException("Something went wrong")
            }
        }
    }
}
