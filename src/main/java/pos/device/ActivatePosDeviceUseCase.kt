/*
 * Activates a POS device by sending the user ids and an escaped serial number through the
 * repository's activatePos call. It returns the activation details and throws on any result that
 * is not a success.
 */
package pos.device

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.usecase.CoroutineUseCase
import com.renreren.model.CheckPosSerialNoPayload
import com.renreren.model.PosActivate
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import pos.repository.PosRepository

class ActivatePosDeviceUseCase (private val repository: PosRepository,
                                dispatcherProvider: DispatcherProvider) : CoroutineUseCase<CheckPosSerialNoPayload, PosActivate>(dispatcherProvider) {
    /**
     * Doubles backslashes before it escapes quotes and line breaks, so the added escapes are not
     * escaped again. A null value yields the text null.
     */
    private fun escapeGraphQl(value: Any?): String = value.toString()
        .replace("\\", "\\\\")
        .replace("\"", "\\\"")
        .replace("\n", "\\n")
        .replace("\r", "\\r")

    override suspend fun execute(payload: CheckPosSerialNoPayload) : PosActivate {
        val maUserId = payload.maUserId
        val userId = payload.userId
        val serialNo = payload.serialNo
        val requestBody = "(ma_user_id:${maUserId},userid:${userId},serial_no:\"${escapeGraphQl(serialNo)}\")"
        val successCodeList = "{status,message,respcode,terminalid,device_type,serial_no," +
                "file_path,steps_description,merchant_id}"
        // Unlike the other requests in these use cases, this Payload is built with true as its
        // last argument.
        val basePayload = Payload(requestBody, successCodeList, "posActivate", true)
        val result = repository.activatePos(basePayload)
        // Error rethrows the repository's exception, and Loading becomes a generic AppException.
        return when (result) {
            is Result.Success<PosActivate> -> {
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
