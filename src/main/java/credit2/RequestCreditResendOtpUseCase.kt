/*
 * Asks the backend to resend the OTP for a credit request through RequestCreditRepository and
 * returns the resulting CommonResponse. It reuses the approve/reject payload but reads only the
 * two ids and otpOrderId. A failed or still-loading Result is turned into a thrown exception
 * instead of a return value.
 */
package credit2

import app.credit2.RequestCreditRepository
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.usecase.CoroutineUseCase
import com.renreren.model.CommonResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

class RequestCreditResendOtpUseCase(
    val repository: RequestCreditRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<ApproveRejectCreditRequestPayload, CommonResponse>(dispatcherProvider) {

    override suspend fun execute(payload: ApproveRejectCreditRequestPayload): CommonResponse {
        val param =
            "(ma_user_id: ${payload.maUserId}, userid: ${payload.userId}, otpOrderid: \"${escapeString(payload.otpOrderId)}\")"
        val requestPayload = Payload(
            param,
            "{status,respcode,message,orderid,action_code}",
            "requestCreditResendOtp", true
        )
        // Unlike the approve/reject use case, this when has no else branch.
        return when (val result = repository.requestCreditReSendOtp(requestPayload)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

    /**
     * Escapes quotes, backslashes, newline, carriage return and tab by name, and other control
     * characters as hex escapes, so the order id cannot end its quoted value early.
     */
    private fun escapeString(value: String?): String {
        val text = value.toString()
        val sb = StringBuilder(text.length + 2)
        for (c in text) {
            when {
                c == '"' -> sb.append("\\\"")
                c == '\\' -> sb.append("\\\\")
                c == '\n' -> sb.append("\\n")
                c == '\r' -> sb.append("\\r")
                c == '\t' -> sb.append("\\t")
                c < ' ' -> sb.append("\\u%04x".format(c.code))
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

}
