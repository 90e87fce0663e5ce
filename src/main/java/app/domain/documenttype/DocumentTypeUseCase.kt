/*
 * Fetches the document types for one user and transaction type by building a query request from
 * the payload's fields and calling the repository. Success returns the list inside the response.
 * Both error cases are turned into thrown exceptions, so callers only ever get a list or an
 * exception.
 */
package app.domain.documenttype

import app.home.ApiService
import app.usecase.CoroutineUseCase
import com.renreren.model.DocumentTypeItem
import com.renreren.model.home.CommonPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

class DocumentTypeUseCase(
    private val repository: ApiService,
    dispatcherProvider: CoroutineDispatcher,
) : CoroutineUseCase<CommonPayload, List<DocumentTypeItem>>(dispatcherProvider) {
    override suspend fun execute(payload: CommonPayload): List<DocumentTypeItem> {
        // Argument list for the request, filled from the payload: both ids are unquoted and the
        // transaction type is wrapped in quotes.
        val variables =
            "(ma_user_id:${payload.mid},userid:${payload.userId},transaction_type:\"${payload.transactionType}\")"
        val fields = "{status,message,respcode,data}"
        val requestPayload = Payload(
            variables,
            fields,
            "getDocumentType",
            false
        )
        // Result.Loading is not expected as an answer to a single fetch, so it is treated as a
        // failure.
        return when (val result = repository.fetchDocumentTypes(requestPayload)) {
            is Result.Success -> result.data.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
