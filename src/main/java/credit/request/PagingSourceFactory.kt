package credit.request

import com.renreren.model.GetCreditRequestListPayload

/** Builds a new credit-request paging source for the payload on each call (one per invalidation). */
class PagingSourceFactory(
    private val payload: GetCreditRequestListPayload,
    private val holder: UseCaseHolder,
) : () -> CreditRequestPagingSource {
    override fun invoke(): CreditRequestPagingSource = holder.pagingSourceFactory(payload)()
}
