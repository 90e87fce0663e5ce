/*
 * Asks the server to resend the PIN OTP for an existing order and returns the server's message
 * text. Loading and Error are both turned into thrown exceptions.
 */
package pin

import app.pin3.PinRepository
import app.usecase.CoroutineUseCase
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider

class PinOtpResendUseCase  constructor(
        private val repository: PinRepository,dispatcherProvider: DispatcherProvider
):CoroutineUseCase<Triple<Int,Int,String>,String>(dispatcherProvider) {
    override suspend fun execute(params: Triple<Int, Int, String>): String {
        // The Triple is read as (userid, ma_user_id, order id); only the order id is quoted.
        val queryParams="(ma_user_id:${params.second},userid: ${params.first},orderid: \"${params.third}\")"
        val fields = "{status,respcode,message}"
        val payload = Payload(query = queryParams, response = fields, function = "resentSecurityPinOtp", mutation = true)
        return when (val result = repository.resend(payload)) {
            is Result.Success -> result.data.message
            is Result.Loading -> throw AppException("Something went wrong")
            is Result.Error -> throw result.exception
        }
    }
}
