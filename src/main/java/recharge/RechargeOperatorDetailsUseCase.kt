/*
 * Looks up operator details for a mobile number and recharge type. The first and second values of
 * the pair payload are escaped into a "getOperatorDetails" argument string. The Payload goes to
 * repository.fetchRechargeOperator, and the first OperatorDetails entry of the result is returned.
 */
package recharge

import kotlinx.coroutines.CoroutineDispatcher

import app.usecase.CoroutineUseCase

import app.recharge.data.RechargeRepository

import com.renreren.model.CommonPairPayload
import com.renreren.model.recharge.OperatorDetails
import com.renreren.model.recharge.RechargeOperator
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

class RechargeOperatorDetailsUseCase(
    private val repository: RechargeRepository,
    dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<CommonPairPayload<String, String>, OperatorDetails>(dispatcherProvider) {
    /**
     * Escapes quotes, backslashes and control characters the same way as in DoRechargeUseCase, so
     * a"b becomes a\"b. A null value becomes the text null.
     */
    private fun escapeGraphQl(value: String?): String {
        val text = value.toString()
        val sb = StringBuilder(text.length)
        for (c in text) {
            when (c) {
                '"' -> sb.append("\\\"")
                '\\' -> sb.append("\\\\")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '\t' -> sb.append("\\t")
                else -> if (c < ' ') sb.append(String.format("\\u%04x", c.code)) else sb.append(c)
            }
        }
        return sb.toString()
    }

    override suspend fun execute(payload: CommonPairPayload<String, String>): OperatorDetails {

        // payload.first is sent as type and payload.second as mobile, so callers must build the
        // pair in that order.
        val param =
            "(ma_user_id:${payload.mid},userid:${payload.userId},type: \"${escapeGraphQl(payload.first)}\",mobile:\"${escapeGraphQl(payload.second)}\")"
        val field =
            "{status,respcode,message,operatorDetails{status_id,message,mobile,opname,opid,circle,circleid,paymentamount_validation," +
                    " biller_master_id,logo_url}}"

        val request = Payload(param, field, "getOperatorDetails", false)


        // Only element 0 is returned, so an empty operatorDetails list throws
        // IndexOutOfBoundsException. Error and Loading results raise exceptions.
        return when (val result = repository.fetchRechargeOperator(request)) {
            is Result.Success<*> -> {
                (result.data as RechargeOperator).operatorDetails[0]
            }
            is Result.Error -> {
                throw result.exception
            }
            is Result.Loading -> {
                throw AppException("Something went wrong")
            }
        }

    }
}
