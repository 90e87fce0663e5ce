/*
 * Builds a new BranchListPagingSource on each call, because a PagingSource cannot be reused after
 * it is invalidated.
 */
package app.lead.branch

import com.renreren.model.BranchListPayload

class BranchListPagingSourceFactory(
    private val payload: BranchListPayload,
    private val useCaseHolder: BranchListUseCaseHolder,
) : () -> BranchListPagingSource {
    override fun invoke(): BranchListPagingSource = BranchListPagingSource(
        payload, useCaseHolder.useCase
    )
}
