/*
 * Fetches the POS devices that are active for a merchant. The two user ids form the argument
 * string, the repository's getActivePosList runs it, and the resulting list is returned or the
 * failure is thrown.
 */
package pos.device

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.usecase.CoroutineUseCase
import com.renreren.model.ActivePOSList
import com.renreren.model.ActivePosListPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import pos.repository.PosRepository

class ActivePosDeviceListUseCase (private val repository: PosRepository,
                                  dispatcherProvider: DispatcherProvider) : CoroutineUseCase<ActivePosListPayload, ActivePOSList>(dispatcherProvider) {
    override suspend fun execute(payload: ActivePosListPayload) : ActivePOSList {
        val maUserId = payload.maUserId
        val userId = payload.userId
        // Only the two ids are sent, inserted unquoted and without escaping.
        val requestBody = "(ma_user_id:${maUserId},userid:${userId})"
        // Each posMerchantDetails entry returns the device type, serial number, renreren_mid,
        // renreren_tid and activation date.
        val successCodeList = "{status,message,respcode,posMerchantDetails{device_type,pos_serial_no,renreren_mid,renreren_tid,activation_date}}"
        val basePayload = Payload(requestBody, successCodeList, "getPosDetailForMerchant", false)
        val result = repository.getActivePosList(basePayload)
        // A success yields the list. Error rethrows its exception and Loading becomes a generic
        // AppException, so callers get either data or a thrown exception.
        return when (result) {
            is Result.Success<ActivePOSList> -> {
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
