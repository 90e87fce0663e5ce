/*
 * Builds the argument string and field selection for the withdrawalHistory function from a history
 * payload, sends them through the service and unwraps the Result. Only success returns data; error
 * and loading both surface as thrown exceptions. The paging source calls this with a payload copy
 * whose offset is the page key.
 */
package cashwithdrawal2

import app.cashwithdrawal.CashWithdrawalService
import app.usecase.CoroutineUseCase

import com.renreren.model.CashWithdrawalHistoryPayload
import com.renreren.model.WithdrawalHistory
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

import kotlinx.coroutines.CoroutineDispatcher

class CashWithdrawalHistoryUseCase(
    private val repository: CashWithdrawalService,
    dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<CashWithdrawalHistoryPayload, WithdrawalHistory>(dispatcherProvider) {
    override suspend fun execute(payload: CashWithdrawalHistoryPayload): WithdrawalHistory {

        // run exposes the payload's fields (mid, userId, limit and so on) without a prefix.
        payload.run {
            // Only the two dates are escaped and quoted. The ids, limit, offset and requestStatus
            // are inserted raw, so each must already render as a valid literal.
            val params =
                "(ma_user_id:${mid},userid:${userId},date_from:\"${escapeGraphQl(dateFrom)}\",date_to:\"${escapeGraphQl(dateTo)}\",limit : ${limit}" +
                        ", offset :${offset}" +" ,request_status_val:"+
                        "$requestStatus)"
            // The selection string lists the fields asked for each history entry; this call passes
            // false as the last argument, where the khata use cases pass true.
            val parameters = Payload(
                params,
                "{status,message,respcode,nextFlag,historydata{orderId,,bankName,ifscCode,accountNo,accountName,amount,withdrawalStatus,updatedon,utrNo,withdrawalMode, request_date_time}}",
                function = "withdrawalHistory",
                false
            )
            // An Error rethrows the service's own exception; Loading is not expected from a
            // finished call and is turned into an AppException.
            return when (val response = repository.getWithdrawalHistory(parameters)) {
                is Result.Success -> response.data

                is Result.Error -> throw response.exception

                is Result.Loading -> throw AppException("Something went wrong")
            }
        }
    }

    private fun escapeGraphQl(value: Any?): String {
        val text = value.toString()
        val out = StringBuilder(text.length)
        for (c in text) {
            when (c) {
                '\\' -> out.append("\\\\")
                '"' -> out.append("\\\"")
                '\n' -> out.append("\\n")
                '\r' -> out.append("\\r")
                '\t' -> out.append("\\t")
                else -> if (c < ' ') out.append("\\u" + c.code.toString(16).padStart(4, '0')) else out.append(c)
            }
        }
        return out.toString()
    }
}
