/*
 * Sends a createTransaction request for a khata account and returns the common response. The
 * argument string holds the transaction's uuid, amount, date, credit type and description, plus an
 * attachment when one is given. Only success returns data; error and loading surface as thrown
 * exceptions.
 */
package khata

import api.KhataApi
import app.usecase.CoroutineUseCase

import com.renreren.model.CommonResponse
import com.renreren.model.CreateKhataTxnPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

import kotlinx.coroutines.CoroutineDispatcher

class CreateKhataTxnUseCase(
    private val repository: KhataApi,
    dispatcherProvider: CoroutineDispatcher
) :CoroutineUseCase<CreateKhataTxnPayload, CommonResponse>(dispatcherProvider){
    override suspend fun execute(payload: CreateKhataTxnPayload): CommonResponse {
        payload.run{
            // The two branches differ only in the trailing attachment and uploadid arguments.
            val parameters = when{
                // A null or empty attachment omits both attachment and uploadid.
                payload.attachment.isNullOrEmpty() ->{
                    "(ma_user_id:$maUserId,userid: $userId,uuid: \"${escapeGraphQl(uuId)}\",amount:\"${escapeGraphQl(amount)}\"," +
                            "ma_kb_account_master_id:" +
                            "$maKbAccountMasterId,transaction_date: \"${escapeGraphQl(transactionDate)}\",credit_type: " +
                            "${creditType},description:\"${escapeGraphQl(description)}\")"
                }
                else -> {
                    "(ma_user_id:$maUserId,userid: $userId,uuid: \"${escapeGraphQl(uuId)}\",amount:\"${escapeGraphQl(amount)}\"," +
                            "ma_kb_account_master_id:" +
                            "$maKbAccountMasterId,transaction_date: \"${escapeGraphQl(transactionDate)}\",credit_type: " +
                            "${creditType},description:\"${escapeGraphQl(description)}\",attachment:\"${escapeGraphQl(attachment)}\",uploadid:${uploadId})"
                }
            }
            // Only status, message and respcode are requested back; true is passed as the last
            // argument.
            val payloads = Payload(
                query = parameters,
                response = "{status, message,respcode}",
                function = "createTransaction",
                true
            )
            // An Error rethrows the API's exception unchanged; Loading is reported as an
            // AppException.
            return when (val response = repository.createKhataTxn(payloads)) {
                is Result.Success -> response.data

                is Result.Error -> throw response.exception

                is Result.Loading -> throw AppException("Something went wrong")
            }
        }
    }

    /**
     * Escapes like the helpers in the other use cases, and is kept separately here. Amount is
     * escaped as text, so a numeric 12.5 is sent as the quoted string 12.5; creditType and
     * uploadId bypass this helper entirely.
     */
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
