/*
 * Sends money from a balance by building a sendMoney query from a SendMoneyPayload, wrapping it
 * with the response fields {status,message,respcode} in a Payload, and passing it to
 * TransactionApi.sendMoney on the dispatcher given to CoroutineUseCase.
 */
package app.transaction

import app.transaction2.TransactionApi
import app.usecase.CoroutineUseCase
import com.renreren.model.SendMoneyResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

class BalanceSendUseCase (private val repository: TransactionApi, dispatcher: CoroutineDispatcher):
    CoroutineUseCase<SendMoneyPayload, SendMoneyResponse.SendMoney>(dispatcher) {
    override suspend fun execute(parameters: SendMoneyPayload): SendMoneyResponse.SendMoney {
        // Ids go in bare, while text values are escaped and quoted; commissionType and txnStatus
        // are fixed, so an amount of 100 is sent as amount:"100".
        val queryString = "(distributorId:${parameters.mid}" +
                ",retailerId:${parameters.retailerId}" +
                ",amount:\"${escape(parameters.amount)}\"" +
                ",orderid:\"${escape(parameters.orderId)}\"" +
                ",userid:${parameters.userId}" +
                ",security_pin:\"${escape(parameters.pin)}\"" +
                ",commissionType:LIMITS_ASSIGNED" +
                ",txnStatus:SUCCESS)"

        val payload = Payload(queryString, "{status,message,respcode}",
            "sendMoney", true)
        // A Loading result is treated as a failure, just as an Error is.
        return when (val res = repository.sendMoney(payload)) {
            is Result.Success -> res.data
            is Result.Error -> throw res.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }

    }

    /**
     * Backslashes are doubled first so the ones added for quotes and line breaks are not doubled
     * again; a null value becomes the text null.
     */
    private fun escape(value: Any?): String = value.toString()
        .replace("\\", "\\\\").replace("\"", "\\\"")
        .replace("\n", "\\n").replace("\r", "\\r")
}
