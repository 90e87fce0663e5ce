/*
 * Sends a setDueDate mutation for one khata account and unwraps the repository result to a
 * CommonResponse, or throws. The user and account ids go in raw, while the due date and uuid are
 * escaped and quoted. The private escape helper behaves the same as the one in the other use cases
 * here.
 */
package app.khata

import api.KhataApi
import app.usecase.CoroutineUseCase
import com.renreren.model.CommonResponse
import com.renreren.model.KhataReminderPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

class KhataDueDateReminderUseCase(
    private val repository: KhataApi,
    dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<KhataReminderPayload, CommonResponse>(dispatcherProvider) {
    override suspend fun execute(payload: KhataReminderPayload): CommonResponse {
        val query =
            "(ma_user_id:${payload.maUserId},userid: ${payload.userId},due_date: \"${escapeGraphQlString(payload.dueDate)}\",ma_kb_account_master_id:${payload.maKbAccountMasterId},uuid: \"${escapeGraphQlString(payload.uuID)}\")"

        val request = Payload(
            query = query,
            response = "{status, message,respcode}",
            function = "setDueDate",
            mutation = true
        )
        // Success returns the data and Error rethrows its own exception. Loading has no result, so
        // it becomes a generic AppException.
        return when (val result = repository.dueDateReminder(request)) {
            is Result.Success -> result.data
            is Result.Error -> throw (result.exception)
            is Result.Loading -> throw (AppException("Something went wrong"))
        }
    }

    private fun escapeGraphQlString(value: Any?): String {
        val text = value.toString()
        val sb = StringBuilder(text.length)
        for (c in text) {
            when {
                c == '"' -> sb.append("\\\"")
                c == '\\' -> sb.append("\\\\")
                c == '\n' -> sb.append("\\n")
                c == '\r' -> sb.append("\\r")
                c == '\t' -> sb.append("\\t")
                c < ' ' -> sb.append(String.format("\\u%04x", c.code))
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }
}
