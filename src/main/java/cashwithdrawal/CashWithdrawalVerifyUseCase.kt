/*
 * Builds and sends a cashWithdrawal mutation and returns the resulting CashWithdrawalOtpRes.
 * execute chooses the argument list by paymentMode and, outside STD, by handler, then escapes the
 * quoted strings and calls requestWithdrawalOtp. It unwraps the Result by rethrowing errors and
 * mapping Loading to an AppException.
 */
package cashwithdrawal

import app.cashwithdrawal.CashWithdrawalService
import app.usecase.CoroutineUseCase
import com.renreren.model.CashWithdrawalOtpRes
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

class CashWithdrawalVerifyUseCase(
    private val repository: CashWithdrawalService,
    dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<CashWithdrawalPayload, CashWithdrawalOtpRes?>(dispatcherProvider) {

    override suspend fun execute(parameters: CashWithdrawalPayload): CashWithdrawalOtpRes? {
        // For STD, the otp value is sent as security_pin, and handler does not change which
        // arguments appear. bankid is added only when bankId is non-null.
        val payload = when (parameters.paymentMode) {
            "STD" -> {
                Payload(
                    query = "(handler:${parameters.handler}, amount:${parameters.amount}," +
                            "security_pin:\"${escapeGraphQlString(parameters.otp)}\", ${
                                if (parameters.bankId != null) "bankid:${parameters.bankId}," else ""
                            }, orderid:\"${escapeGraphQlString(parameters.orderId)}\", ma_user_id:${parameters.mid}" +
                            ", payment_mode:\"${escapeGraphQlString(parameters.paymentMode)}\", userid:${parameters.userId})",
                    response = "{status,message,respcode,otpOrderid}",
                    function = "cashWithdrawal",
                    mutation = true
                )
            }
            else -> {
                // Other modes vary by handler. SEND sends neither otp nor otpOrderid, VERIFY sends
                // both, and any other handler value sends otpOrderid without otp.
                Payload(
                    query = "(handler:${parameters.handler}, amount:${parameters.amount}," +
                            (if (parameters.handler == "VERIFY") "otp:\"${escapeGraphQlString(parameters.otp)}\"," else "") +
                                    "" +
                                    " ${
                                        if (parameters.bankId != null) "bankid:${parameters.bankId}," else ""
                                    } ${
                                        if (parameters.handler != "SEND") "otpOrderid:\"${escapeGraphQlString(parameters.otpOrderId)}\", " else ""
                                    } orderid:\"${escapeGraphQlString(parameters.orderId)}\", ma_user_id:${parameters.mid}" +
                                    ", payment_mode:\"${escapeGraphQlString(parameters.paymentMode)}\", userid:${parameters.userId})",
                    response = "{status,message,respcode,otpOrderid}",
                    function = "cashWithdrawal",
                    mutation = true
                )
            }
        }
        // A Success may carry a null response, which is returned unchanged.
        return when (val result = repository.requestWithdrawalOtp(payload)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

    /**
     * Backslashes are escaped first, then quotes, newlines and carriage returns, so added
     * backslashes are never doubled. A null value turns into the text null.
     */
    private fun escapeGraphQlString(value: String?): String =
        value.toString()
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")

}
