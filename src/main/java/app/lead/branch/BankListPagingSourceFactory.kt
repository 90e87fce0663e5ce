/*
 * Builds a new BankListPagingSource on each call, because a PagingSource cannot be reused after it
 * is invalidated.
 */
package app.lead.branch

import com.renreren.model.BankListPayload

class BankListPagingSourceFactory(
    private val payload: BankListPayload,
    private val useCaseHolder: BankListUseCaseHolder,
) : () -> BankListPagingSource {
    override fun invoke(): BankListPagingSource = BankListPagingSource(
        payload,
        useCaseHolder.useCase
    )
}
