/*
 * Asks the server to resend the login OTP for an order id and returns the repository's string
 * result. An Error rethrows its exception, and Loading is turned into an AppException.
 */
package app.login3

import app.login2.LoginRepository
import app.usecase.CoroutineUseCase
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

class OtpResendUseCase(
    private val repository: LoginRepository,
    dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<String, String>(dispatcherProvider) {

    override suspend fun execute(params: String): String {
        val payloadString = "(orderid: \"$params\"," +
                "action: RESEND)"
        val payload = Payload(payloadString, responseFields, "resendLoginOtp", true)
        return when (val data = repository.resendOtp(payload)) {
            is Result.Success -> data.data
            is Result.Error -> throw data.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

    companion object {
        /**
         * Only status, response code and message are requested from the server.
         */
        private const val responseFields = "{status,respcode,message}"
    }
}
