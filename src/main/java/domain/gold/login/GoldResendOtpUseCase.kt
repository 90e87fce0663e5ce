/*
 * Asks GoldService to resend the OTP for an existing order and returns the service's
 * CommonResponse. It takes a GoldVerifyOtpPayload but reads only mid, userId and orderId from it.
 * The order id is escaped and quoted in the filter, and the action RESEND marks the request.
 */
package domain.gold.login

import app.gold.GoldService
import app.usecase.CoroutineUseCase
import com.renreren.model.CommonResponse
import com.renreren.model.GoldVerifyOtpPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

class GoldResendOtpUseCase(
    private val repository: GoldService,
    dispatcherProvider: CoroutineDispatcher,
) : CoroutineUseCase<GoldVerifyOtpPayload, CommonResponse>(dispatcherProvider) {
    override suspend fun execute(payload: GoldVerifyOtpPayload): CommonResponse {
        val mid = payload.mid
        val userId = payload.userId
        val orderId = escapeGraphQL(payload.orderId)

        // With mid 3, userId 7 and orderId A1, the filter is (ma_user_id:3, userid:7,orderid:"A1",
        // action:RESEND).
        val filter = "(ma_user_id:$mid, userid:$userId,orderid:\"$orderId\", action:RESEND)"

        val requestOTPPayload = Payload(
            filter, "{status,respcode,message}",
            "resendOtp",
            true
        )
        // Error rethrows the service's exception, and Loading becomes a generic AppException.
        return  when (val output = repository.getCommonResponse(requestOTPPayload)) {
            is Result.Success -> output.data
            is Result.Error -> throw output.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }

    }

    /**
     * Backslashes are doubled before quotes are escaped, so a"b becomes a\"b and not a\\"b.
     */
    private fun escapeGraphQL(value: Any?): String =
        value.toString()
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
}
