/*
 * Edits an existing khata transaction by sending an editTransaction mutation through
 * KhataApi.editKhataTxn. execute assembles the arguments from the ids, uuid, amount, date and
 * description, adding attachment and uploadid only when an attachment is present. It converts the
 * Result into a CommonResponse or a thrown exception. The escape helper here also rewrites
 * carriage returns and line feeds, so a description typed on two lines is sent inside one quoted
 * string with a literal backslash-n between them.
 */
package khata

import api.KhataApi
import app.usecase.CoroutineUseCase
import com.renreren.model.CommonResponse
import com.renreren.model.EditKhataTxnPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import kotlin.NoWhenBranchMatchedException as UnexpectedResultException

// Escapes backslashes, quotes and line breaks for use inside a quoted GraphQL string argument
private fun String?.escapeGraphQL(): String? = this?.replace("\\", "\\\\")?.replace("\"", "\\\"")
    ?.replace("\r", "\\r")?.replace("\n", "\\n")

class EditKhataTxnUseCase(
    private val repository: KhataApi,
    appDispatcherProvider: DispatcherProvider
) :


    CoroutineUseCase<EditKhataTxnPayload, CommonResponse>(appDispatcherProvider) {
    override suspend fun execute(input: EditKhataTxnPayload): CommonResponse {
        val data = input
        // A null or empty attachment takes this branch, which omits attachment and uploadid.
        if (data.attachment.isNullOrEmpty()) {
            // amount goes through toString and is sent quoted, as a string rather than a bare
            // number, and transaction_date is quoted the same way. The two ids and the transaction
            // master id stay bare.
            val graphQL =
                """(ma_user_id:${data.maUserId},userid: ${data.userId},uuid: "${data.uuId.toString().escapeGraphQL()}",amount:"${data.amount.toString().escapeGraphQL()}",ma_kb_transaction_master_id:${data.maKbTransactionMasterId},transaction_date: "${data.transactionDate.toString().escapeGraphQL()}",description:"${data.description.escapeGraphQL()}")"""

            val payload = Payload(
                query = graphQL,
                response = "{status, message,respcode}",
                function = "editTransaction",
                mutation = true
            )
            val response = repository.editKhataTxn(payload)
            return when (response) {
                is Result.Success -> response.data
                is Result.Error -> throw response.exception
                is Result.Loading -> throw AppException("Something went wrong")
                else -> throw UnexpectedResultException()
            }
        } else {
            // This adds attachment, quoted and escaped, and uploadid, bare, after the same fields
            // as the other branch.
            val graphQL =
                """(ma_user_id:${data.maUserId},userid: ${data.userId},uuid: "${data.uuId.toString().escapeGraphQL()}",amount:"${data.amount.toString().escapeGraphQL()}",ma_kb_transaction_master_id:${data.maKbTransactionMasterId},transaction_date: "${data.transactionDate.toString().escapeGraphQL()}",description:"${data.description.escapeGraphQL()}",attachment:"${data.attachment.toString().escapeGraphQL()}",uploadid:${data.uploadId})"""

            val payload = Payload(
                query = graphQL,
                response = "{status, message,respcode}",
                function = "editTransaction",
                mutation = true
            )
            val response = repository.editKhataTxn(payload)
            // The mapping is identical to the first branch: data on Success, and a throw for
            // Error, Loading and anything else.
            return when (response) {
                is Result.Success -> response.data
                is Result.Error -> throw response.exception
                is Result.Loading -> throw AppException("Something went wrong")
                else -> throw UnexpectedResultException()
            }
        }
    }
}
