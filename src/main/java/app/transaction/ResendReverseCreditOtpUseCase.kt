/*
 * Asks for a reverse-credit OTP to be sent again by building a query from a CreditReversePayLoad,
 * selecting status, message, respcode and the echoed order fields, and calling
 * TransactionApi.sendReverseCreditOtp; the Result becomes either a return value or an exception.
 */
package app.transaction

import app.transaction2.TransactionApi
import app.usecase.CoroutineUseCase
import com.renreren.model.SendReverseCreditOtp
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

class ResendReverseCreditOtpUseCase(
    private val repository: TransactionApi, dispatcher: CoroutineDispatcher
) : CoroutineUseCase<CreditReversePayLoad, SendReverseCreditOtp>(dispatcher) {
    override suspend fun execute(parameters: CreditReversePayLoad): SendReverseCreditOtp {
        // action, retailerid, creditamount and both user ids go in unquoted, while the date and
        // both order ids are escaped and quoted; unlike SendReverseCreditOtpUseCase, this query
        // also carries orderid, so its default empty value gives orderid:"" and a null gives
        // orderid:"null".
        val queryString =
            "(action:${parameters.action}" +
                    ",retailerid:${parameters.retailerId}" +
                    ",transaction_orderdate:\"${escape(parameters.transactionOrderDate)}\"" +
                    ",creditamount:${parameters.creditAmount}" +
                    ",transaction_orderid:\"${escape(parameters.transactionOrderId)}\"" +
                    ",orderid:\"${escape(parameters.orderid)}\"" +
                    ",ma_user_id:${parameters.mId}" +
                    ",userid:${parameters.userId}" +
                    ")"

        val payload =
            Payload(queryString, "{status," +
                    "message,respcode,orderid,transaction_orderdate," +
                    "transaction_orderid,creditamount,retailerid}", "resendReverseCreditOtp", true
            )
        // A Loading result is treated as a failure, as an Error is.
        return when (val res = repository.sendReverseCreditOtp(payload)) {
            is Result.Success -> {
                res.data
            }
            is Result.Error -> {
                throw res.exception
            }
            is Result.Loading -> {
                throw AppException("Something went wrong")
            }
        }
    }

    /**
     * Uses the same escaping as the other use cases: backslashes first, then quotes and line
     * breaks.
     */
    private fun escape(value: Any?): String = value.toString()
        .replace("\\", "\\\\").replace("\"", "\\\"")
        .replace("\n", "\\n").replace("\r", "\\r")
}
