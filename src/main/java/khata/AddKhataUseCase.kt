/*
 * Sends an addKhata request that names a new account by its business name, and returns the common
 * response. Only success returns data; error and loading both surface as thrown exceptions.
 */
package khata

import api.KhataApi
import app.usecase.CoroutineUseCase

import com.renreren.model.AddKhataPayload
import com.renreren.model.CommonResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

import kotlinx.coroutines.CoroutineDispatcher

class AddKhataUseCase(
    private val repository: KhataApi,
    dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<AddKhataPayload, CommonResponse>(dispatcherProvider) {
    override suspend fun execute(payload: AddKhataPayload): CommonResponse {
        payload.run {
            // Only khataName is escaped and quoted; maUserId and userId are inserted raw and must
            // already render as valid literals.
            val parameters =
                "(ma_user_id:$maUserId,userid: $userId,business_name: \"${escapeGraphQl(khataName)}\")"
            // The response also asks for ma_kb_account_master_id, the same field name that the
            // customer and transaction requests send.
            val payloads = Payload(
                query = parameters,
                response = "{status, message,respcode,ma_kb_account_master_id}",
                function = "addKhata",
                true
            )
            // An Error rethrows the API's exception unchanged; Loading is reported as an
            // AppException.
            return when (val response = repository.addKhataAccount(payloads)) {
                is Result.Success -> response.data

                is Result.Error -> throw response.exception

                is Result.Loading -> throw AppException("Something went wrong")
            }
        }
    }

    /**
     * Turns a value into text for a double-quoted literal, escaping backslashes, quotes and
     * control characters; for example, a tab becomes backslash-t.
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
