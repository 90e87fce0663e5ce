/*
 * Requests an OTP for a mobile number. It builds a mutation query from the payload, calls the
 * repository's requestOtp, and returns the TaltazoRequestOTP. On Error it throws the repository's
 * exception, and Loading becomes a generic AppException.
 */
package valmebex

import com.renreren.model.CommonPairPayload
import com.renreren.model.TaltazoRequestOTP
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import taltazo.TaltazoRepository
import app.usecase.CoroutineUseCase

class TaltazoRequestOtpUseCase(
    private val repository: TaltazoRepository,
    dispatcher: DispatcherProvider) : CoroutineUseCase<CommonPairPayload<String, Int>, TaltazoRequestOTP>(dispatcher) {

    override suspend fun execute(payload: CommonPairPayload<String, Int>): TaltazoRequestOTP {
        // first is the mobile number and second a customer id, added as custid only when nonzero.
        // With mid 3, userId 7, first "98" and second 0 the query is
        // (mobile_number:"98",ma_user_id:3,userid:7,). With second 42 it ends in
        // userid:7,custid:42).
        val criteria = StringBuilder()
            .append("(mobile_number:\"${payload.first}\",ma_user_id:${payload.mid},userid:${payload.userId},")

            .append(if (payload.second != 0) "custid:${payload.second}" else "")
            .append(")")
            .toString()

        val request = Payload(
            query = criteria,
            response = "{status,message,respcode,txn_number,request_number,action_code}",
            function = "requestOTP",
            mutation = true)

        return when (val fetch = repository.requestOtp(request)) {
            is Result.Success -> fetch.data
            is Result.Error -> throw fetch.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
