/*
 * Sends an addCustomer request built from an add-customer payload and returns the server's common
 * response. The argument string is assembled by hand, with string fields escaped through the
 * class's private helper. Only success returns data; error and loading surface as thrown
 * exceptions.
 */
package khata

import api.KhataApi
import app.usecase.CoroutineUseCase

import com.renreren.model.AddKhataCustomerPayload
import com.renreren.model.CommonResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

import kotlinx.coroutines.CoroutineDispatcher

class AddKhataCustomerUseCase(
    private val repository: KhataApi,
    dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<AddKhataCustomerPayload, CommonResponse>(dispatcherProvider) {
    override suspend fun execute(payload: AddKhataCustomerPayload): CommonResponse {
        payload.run {
            // Both branches send the same ids, name, mobile and email; the second also sends
            // attachment and uploadid.
            val parameters = when {
                // A null or empty attachment leaves out both attachment and uploadid, so uploadId
                // is only sent when there is an attachment.
                payload.attachment.isNullOrEmpty() -> {
                    "(ma_user_id:$maUserId,userid: $userId,name: \"${escapeGraphQl(name)}\",mobile:\"${escapeGraphQl(mobile)}\"," +
                            "ma_kb_account_master_id:" +
                            "$maKbAccountMasterId,email:\"${escapeGraphQl(email)}\")"
                }
                else -> {
                    "(ma_user_id:$maUserId,userid: $userId,name: \"${escapeGraphQl(name)}\",mobile:\"${escapeGraphQl(mobile)}\"," +
                            "ma_kb_account_master_id:" +
                            "$maKbAccountMasterId,attachment:\"${escapeGraphQl(attachment)}\",uploadid:$uploadId,email:\"${escapeGraphQl(email)}\")"
                }
            }
            // Only status, message and respcode are requested back; this call passes true as the
            // last argument.
            val payloads = Payload(
                query = parameters,
                response = "{status, message,respcode}",
                function = "addCustomer",
                true
            )
            // An Error rethrows the API's exception unchanged; Loading becomes an AppException, so
            // callers see failures only as exceptions.
            return when (val response = repository.addKhataCustomer(payloads)) {
                is Result.Success -> response.data

                is Result.Error -> throw response.exception

                is Result.Loading -> throw AppException("Something went wrong")
            }
        }
    }

    /**
     * This is the same escaping as in the other use cases; each class keeps its own private copy,
     * so a change must be made in each. Input a"b becomes a\"b, and null becomes the text null.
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
