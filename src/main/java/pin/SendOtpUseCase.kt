/*
 * Sends the new PIN and its confirmation to sendOtpForPin, which starts OTP verification. On
 * success it returns the order id for that request, and failures are thrown.
 */
package pin

import app.pin3.PinRepository
import app.usecase.CoroutineUseCase
import com.renreren.model.pin.SendOtp
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider

class SendOtpUseCase constructor(
        private val repository: PinRepository,dispatcherProvider: DispatcherProvider
):CoroutineUseCase<SendOtp,String>(dispatcherProvider) {
    override suspend fun execute(params: SendOtp): String {
        // Both PIN values are quoted and sent as given; nothing here checks that they match.
        val queryParams="(ma_user_id:${params.mid},userid:${params.userId},newPin:\"${params.newPin}\",confirmNewPin:\"${params.confirmPin}\")"
        val fields = "{status,message,respcode,action_code,orderid}"
        val payload = Payload(query = queryParams, response = fields, function = "sendOtpForPin", mutation = true)
        return when (val result = repository.sendOtp(payload)) {
            is Result.Success -> result.data.orderId
            is Result.Loading -> throw AppException("Something went wrong")
            is Result.Error -> throw result.exception
        }
    }
}
