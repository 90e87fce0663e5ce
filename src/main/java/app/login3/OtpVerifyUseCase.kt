/*
 * Verifies a login OTP for an order by sending the otp, order id and device id through the same
 * repository login call that the password login uses. It returns the user data nested in the
 * response.
 */
package app.login3

import app.login2.LoginRepository
import app.usecase.CoroutineUseCase
import com.renreren.model.UserCredentialsData
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

class OtpVerifyUseCase(
    private val repository: LoginRepository,
    dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<Triple<String, String, Int>, UserCredentialsData>(dispatcherProvider) {

    // params: first = otp, second = order id, third = device id
    override suspend fun execute(params: Triple<String, String, Int>): UserCredentialsData {
        val payloadString = "(orderid: \"${params.second}\"," +
                "action: VERIFY," +
                " otp: \"${params.first}\"," +
                " deviceid: ${params.third}, isMobile:true)"
        val payload = Payload(payloadString, responseFields, "verifyUserLogin", true)
        val result = when (val data = repository.login(payload)) {
            is Result.Success -> data.data
            is Result.Error -> throw data.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
        // Only the inner data is returned, since Error and Loading have already thrown.
        return result.data
    }

    companion object {
        private const val responseFields = "{status,respcode,message,data}"
    }
}
