/*
 * Fetches the billers for a recharge type. The type string in payload.data is escaped into a
 * "getBillerId" argument string together with a large nested field selection. The request goes to
 * repository.fetchBillerResponse, and the biller list is taken from the BillerResponse result.
 */
package recharge

import kotlinx.coroutines.CoroutineDispatcher

import app.usecase.CoroutineUseCase

import app.recharge.data.RechargeRepository

import com.renreren.model.CommonPayload
import com.renreren.model.recharge.BillerDetails
import com.renreren.model.recharge.BillerResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

class RechargePayeeIdUseCase(
    private val repository: RechargeRepository,
    dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<CommonPayload<String>, List<BillerDetails>>(dispatcherProvider) {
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

    override suspend fun execute(payload: CommonPayload<String>): List<BillerDetails> {
        // Only the type is quoted and escaped; mid and userId are Ints and go in bare.
        val param = "(ma_user_id:${payload.mid},userid:${payload.userId},type:\"${escapeGraphQl(payload.data)}\")"
        val field =
            "{status, message, respcode, billers{BILLER_MASTER_ID,opid,BILLER_CATEGORY,BILLER_SUB_CATEGORY,BILLER_NAME," +
                    "BILLER_LOGO,BILLER_BILL_COPY,BBPS_GATEWAY_ID,STATUS,register{flag,FIELDNAMES,VALIDATION},instant{flag,FIELDNAMES,VALIDATION}," +
                    "recharge{flag,FIELDNAMES,VALIDATION},PAY_AFTER_DUEDATE,ISBILLERBBPS,ONLINE_VALIDATION,PAYMENTAMOUNT_VALIDATION,PARTIAL_PAY" +
                    ",BILLER_TYPE,PAYMENT_METHODS,BILLER_RECHARGE_TYPE}}"

        val request = Payload(param, field, "getBillerId", false)

        // The !! throws NullPointerException if a successful response has no biller list. Error
        // rethrows its exception and Loading becomes an AppException.
        return when (val result = repository.fetchBillerResponse(request)) {
            is Result.Success<*> -> {
                (result.data as BillerResponse).billerDetailsList!!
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
