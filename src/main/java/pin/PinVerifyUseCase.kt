package pin

import app.pin3.PinRepository
import app.usecase.CoroutineUseCase
import com.renreren.model.pin.Verify
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider

/**
 * Confirms a new transaction PIN with the OTP sent by sendOtpForPin, together with the security
 * answers chosen before (securityAnswer: their JSON list, sent quoted). Returns the server message.
 */
class PinVerifyUseCase(
    private val repository: PinRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<Verify, String>(dispatcherProvider) {

    override suspend fun execute(param: Verify): String {
        val answers = param.securityAnswer.replace("\\", "\\\\").replace("\"", "\\\"")
        val queryParams = "(ma_user_id:${param.mid},userid:${param.userId},orderid:\"${param.orderId}\"," +
            "otp:\"${param.otp}\",newPin:\"${param.newPin}\",security_answers:\"$answers\")"
        val payload = Payload(queryParams, "{status,respcode,message,action_code}", "verifySecurityPinOtp", true)
        return when (val result = repository.validateSecurityQuestions(payload)) {
            is Result.Success -> result.data.message
            is Result.Loading -> throw AppException("Something went wrong")
            is Result.Error -> throw result.exception
        }
    }
}
