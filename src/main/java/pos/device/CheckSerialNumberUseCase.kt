/*
 * Asks the repository to check a POS serial number. The user ids and the escaped serial form the
 * argument string, and the returned data carries the device type and serial number. Failures are
 * thrown.
 */
package pos.device

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.usecase.CoroutineUseCase
import com.renreren.model.CheckPosSerialNoPayload
import com.renreren.model.CheckSerialNoData
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import pos.repository.PosRepository

class CheckSerialNumberUseCase (private val repository: PosRepository,
                                dispatcherProvider: DispatcherProvider) : CoroutineUseCase<CheckPosSerialNoPayload, CheckSerialNoData>(dispatcherProvider) {
    /**
     * Doubles backslashes before it escapes quotes and line breaks, so the added escapes stay
     * single; a serial such as ab"1 is sent as ab\"1.
     */
    private fun escapeGraphQl(value: Any?): String = value.toString()
        .replace("\\", "\\\\")
        .replace("\"", "\\\"")
        .replace("\n", "\\n")
        .replace("\r", "\\r")

    override suspend fun execute(payload: CheckPosSerialNoPayload) : CheckSerialNoData {
        val maUserId = payload.maUserId
        val userId = payload.userId
        val serialNo = payload.serialNo
        // This is the same argument string as the activation request, so one
        // CheckPosSerialNoPayload can feed both calls.
        val requestBody = "(ma_user_id:${maUserId},userid:${userId},serial_no:\"${escapeGraphQl(serialNo)}\")"
        val successCodeList = "{status,respcode,message,device_type,serial_no}"
        val basePayload = Payload(requestBody, successCodeList, "checkSerialNo", false)
        val result = repository.checkSerialNumber(basePayload)
        return when (result) {
            is Result.Success<CheckSerialNoData> -> {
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
