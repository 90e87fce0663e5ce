/*
 * Asks GoldService to send an OTP to the user's mobile number and returns its RequestOTP reply.
 * The selection includes an orderid field. Only the mobile number is escaped and quoted, while mid
 * and userId are inserted bare.
 */
package domain.gold.login

import app.gold.GoldService
import app.usecase.CoroutineUseCase
import com.renreren.model.GoldRequestOtpPayload
import com.renreren.model.RequestOTP
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

class GoldRequestOtpUseCase(
    private val repository: GoldService,
    dispatcherProvider: CoroutineDispatcher,
) : CoroutineUseCase<GoldRequestOtpPayload, RequestOTP>(dispatcherProvider) {
    override suspend fun execute(payload: GoldRequestOtpPayload): RequestOTP {
        val mid = payload.mid
        val userId = payload.userId
        val phoneNumber = escapeGraphQL(payload.mobileNo)

        // With mid 3, userId 7 and mobile 98765, the filter is
        // (ma_user_id:3,userid:7,mobile:"98765",action:SEND). SEND is a bare token, not a quoted
        // string.
        val filter = "(ma_user_id:$mid," +
                "userid:$userId," +
                "mobile:\"$phoneNumber\"," +
                "action:SEND)"

        val requestOTPPayload = Payload(
            filter,
            "{status,respcode,message,orderid}",
            "sendOtp",
            true
        )
        // Only Success returns a value. Error rethrows the service's exception, and Loading
        // becomes a generic AppException.
        return  when (val output = repository.requestOtp(requestOTPPayload)) {
            is Result.Success -> output.data
            is Result.Error -> throw output.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

    /**
     * Escaping quotes and backslashes keeps the mobile value from ending the quoted string early.
     * For example, 98"7 becomes 98\"7.
     */
    private fun escapeGraphQL(value: Any?): String =
        value.toString()
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
}
