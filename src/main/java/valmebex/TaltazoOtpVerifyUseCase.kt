/*
 * Submits an OTP for a pending request. execute escapes the three strings of the triple payload
 * into a verifyOTP mutation, sends it with repository.submitRequest, and returns the
 * CommonResponse or throws.
 */
package valmebex

import com.renreren.model.CommonResponse
import com.renreren.model.CommonTriplePayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import taltazo.TaltazoRepository
import javax.inject.Inject
import app.usecase.CoroutineUseCase

class TaltazoOtpVerifyUseCase @Inject constructor(
    private val repository: TaltazoRepository,
    dispatcher: DispatcherProvider
) : CoroutineUseCase<CommonTriplePayload<String, String, String>, CommonResponse>(dispatcher) {

    override suspend fun execute(param: CommonTriplePayload<String, String, String>): CommonResponse {
        // first is the otp, second the txn_number and third the request_number; each is quoted and
        // escaped, while mid and userId are written bare.
        val payload =
            "(otp:\"${escapeArg(param.first)}\",txn_number: \"${escapeArg(param.second)}\",request_number:\"${escapeArg(param.third)}\",ma_user_id:${param.mid},userid:${param.userId})"
        val request = Payload(
            query = payload,
            response = "{status,message,respcode}",
            function = "verifyOTP",
            mutation = true,
        )
        // Loading is converted to AppException, so callers see only a response or an exception.
        return when (val result = repository.submitRequest(request)) {
            is Result.Error -> throw result.exception
            is Result.Success -> result.data
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

    /**
     * Reversing the replace order would double the backslash inserted for each quote: a"b would
     * end up as a\\"b instead of a\"b.
     */
    private fun escapeArg(value: Any?): String =
        value.toString()
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
}
