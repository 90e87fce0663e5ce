/*
 * Paging factory that builds a fresh history source on each call, because an invalidated source
 * cannot be reused.
 */
package app.credit

import com.renreren.model.CreditHistoryPayload

class CreditHistorySourceProvider(
    private val payload: CreditHistoryPayload,
    private val holder:UseCaseHolder
) : () -> CreditHistorySource {
    override fun invoke(): CreditHistorySource {
        return CreditHistorySource(payload,holder.useCase)
    }
}
