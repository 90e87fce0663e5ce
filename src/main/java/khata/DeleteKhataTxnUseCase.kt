/*
 * Deletes one khata transaction. execute builds an argument list from the payload's ids and uuid,
 * wraps it in a Payload and sends it through KhataApi.deleteKhataTxn. It then turns the Result
 * into a plain CommonResponse or a thrown exception.
 */
package khata

import api.KhataApi
import app.usecase.CoroutineUseCase
import com.renreren.model.CommonResponse
import com.renreren.model.DeleteKhataTxnPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import kotlin.NoWhenBranchMatchedException as UnexpectedResultException

// Escapes backslashes and quotes for use inside a quoted GraphQL string argument
private fun String?.escapeGraphQL(): String? = this?.replace("\\", "\\\\")?.replace("\"", "\\\"")

class DeleteKhataTxnUseCase(private val repository: KhataApi,
                             dispatcher: DispatcherProvider
) : CoroutineUseCase<DeleteKhataTxnPayload, CommonResponse>(dispatcher) {

    override suspend fun execute(input: DeleteKhataTxnPayload): CommonResponse {
        val data = input
        // Only uuid is quoted and escaped, and the ids go in bare. The escape replaces backslashes
        // before quotes, so the text a"b becomes a\"b; reversing the order would double the added
        // backslash and end the string early.
        val graphQL = """(ma_user_id:${data.maUserId},userid: ${data.userId},ma_kb_transaction_master_id:${data.maKkbTransactionMasterId},uuid: "${data.uuId.toString().escapeGraphQL()}")"""
        // The last two arguments are passed by position, so they bind to Payload's third and
        // fourth parameters after the named query and response.
        val payload = Payload(
            query = graphQL,
            response = "{status, message,respcode}",
            "deleteTransaction",true
        )
        val response = repository.deleteKhataTxn(payload)
        // Success yields the server's reply and Error rethrows its own exception. Loading becomes
        // a generic AppException, and any other subtype throws NoWhenBranchMatchedException
        // through its alias.
        return when(response){
            is Result.Success -> response.data
            is Result.Error -> throw response.exception
            is Result.Loading -> throw AppException("Something went wrong")
            else -> throw UnexpectedResultException()
        }
    }
}
