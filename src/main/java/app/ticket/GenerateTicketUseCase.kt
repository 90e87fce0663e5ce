/*
 * Submits a support ticket as a mutation and returns the common status reply. execute turns a
 * SupportMailPayload into a string of mostly quoted arguments, passing the free-text subject and
 * description through escapeQuotes. It sends the result under addSupportTicket and maps the
 * repository Result into data or a thrown exception.
 */
package app.ticket

import app.usecase.CoroutineUseCase
import com.renreren.model.CommonResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import ticket.TicketRepository

class GenerateTicketUseCase(
    private val repository: TicketRepository,
    dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<SupportMailPayload, CommonResponse>(dispatcherProvider) {
    override suspend fun execute(payload: SupportMailPayload): CommonResponse {
        // Only subject and description are escaped; a subject of He said "hi" is sent as He said
        // \"hi\". supportStatus is inserted unquoted, and a null orderId, token or clientType
        // appears as the text null inside quotes.
        val data =
            "(subject:\"${payload.subject.escapeQuotes()}\",description:\"${payload.description.escapeQuotes()}\",support_type:\"${payload.supportType}\",support_status:${payload.supportStatus},userid:${payload.userId},order_id:\"${payload.orderId}\", token:\"${payload.token}\", client_type:\"${payload.clientType}\")"
        val response = repository.generate(
                Payload(
                    query = data,
                    response = "{status,respcode,message}",
                    function = "addSupportTicket",
                    mutation = true
                )
        )
        // Loading is reported as an AppException, so only Success returns.
        return when (response) {
            is Result.Error -> throw response.exception
            is Result.Loading -> throw AppException("Something went wrong")
            is Result.Success -> {
                response.data
            }
        }
    }

    // Escapes backslashes and quotes so free text cannot break out of the query's string literal
    private fun String.escapeQuotes(): String = replace("\\", "\\\\").replace("\"", "\\\"")
}
