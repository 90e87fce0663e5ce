/*
 * Builds a mutation request that verifies a reverse-credit OTP, sends it, and returns the server's
 * reply or throws. execute turns the payload's fields into a query string and names the reply
 * fields it wants. The order, date and OTP values pass through quoted. The request goes to
 * TransactionApi.verifyReverseCreditOtp, and the Result is unwrapped: Error rethrows its exception
 * and Loading becomes an AppException.
 */
package app.transaction

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.transaction2.TransactionApi
import app.transaction.CreditReversePayLoad as CreditReversePayload
import app.usecase.CoroutineUseCase
import com.renreren.model.ReverseCreditVerifyOtp
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

class CreditReverseVerifyOtpUseCase(
    private val repository: TransactionApi,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<CreditReversePayload, ReverseCreditVerifyOtp>(dispatcherProvider) {

    override suspend fun execute(request: CreditReversePayload): ReverseCreditVerifyOtp {
        val payload = request.let {
            // action, retailerId, creditAmount, maUserId and userId are inserted raw, so a null
            // one appears as bare null with no quotes.
            Payload(
                query = "(action:${it.action},retailerid:${it.retailerId}," +
                        "transaction_orderdate:${quoted(it.transactionOrderDate)}," +
                        "creditamount:${it.creditAmount}," +
                        "transaction_orderid:${quoted(it.transactionOrderId)}," +
                        "orderid:${quoted(it.orderId)}," +
                        "otp:${quoted(it.otp)}," +
                        "ma_user_id:${it.maUserId},userid:${it.userId})",
                response = "{status,message,respcode,orderid, transaction_orderdate, transaction_orderid," +
                        "creditamount,retailerid}",
                function = "verifyReverseCreditOtp",
                mutation = true
            )
        }

        return when (val result = repository.verifyReverseCreditOtp(payload)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

    private fun quoted(value: Any?): String {
        val sb = StringBuilder("\"")
        for (c in value.toString()) {
            when (c) {
                '"' -> sb.append("\\\"")
                '\\' -> sb.append("\\\\")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '\t' -> sb.append("\\t")
                else -> if (c < ' ') sb.append(String.format("\\u%04x", c.code)) else sb.append(c)
            }
        }
        return sb.append('"').toString()
    }
}
