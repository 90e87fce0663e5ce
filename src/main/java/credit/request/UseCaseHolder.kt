/*
 * Keeps one use case and builds paging source factories that bind it to a given payload.
 */
package credit.request

import com.renreren.model.GetCreditRequestListPayload

class UseCaseHolder(val useCase: GetCreditRequestListUseCase) {
    fun pagingSourceFactory(payload: GetCreditRequestListPayload): () -> CreditRequestPagingSource =
        { CreditRequestPagingSource(payload, useCase) }
}
