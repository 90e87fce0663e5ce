/*
 * Turns an approve/reject decision into one argument string and sends it through
 * RequestCreditRepository. It returns the CommonResponse on success and throws otherwise. execute
 * wraps the text in a Payload with the fields to return and the operation name, then unwraps the
 * Result.
 */
package credit2

import app.credit2.RequestCreditRepository
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.usecase.CoroutineUseCase
import com.renreren.model.CommonResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

class ApproveRejectCreditRequestUseCase(
    val repository: RequestCreditRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<ApproveRejectCreditRequestPayload, CommonResponse>(dispatcherProvider) {

    override suspend fun execute(payload: ApproveRejectCreditRequestPayload): CommonResponse {
        // Only amount_approved and security_pin are quoted and escaped; the ids and the status go
        // in raw. For ids 3 and 7, amount 500, request 12, status 1 and pin 1234, the text is
        // (ma_user_id:3,userid:7,amount_approved:"500",ma_request_credit_id:12,credit_request_status:1,security_pin:"1234").
        val param =
            "(ma_user_id:${payload.maUserId},userid:${payload.userId},amount_approved:\"${escapeString(payload.amountApproved)}\",ma_request_credit_id:${payload.maRequestCreditId},credit_request_status:${payload.creditRequestStatus},security_pin:\"${escapeString(payload.otpValue)}\")"
        val requestPayload = Payload(param, "{status,message,respcode}", "approveRejectCreditRequest", true)

        // Error rethrows the repository's own exception, and every other outcome becomes a generic
        // AppException.
        return when (val result = repository.approveRejectCreditRequest(requestPayload)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
            else -> throw AppException("Something went wrong")
        }
    }

    /**
     * A null value turns into the text null, because toString is called on the nullable value.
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
