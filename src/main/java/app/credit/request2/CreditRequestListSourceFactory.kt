/*
 * Supplies a Pager with a new CreditRequestListSource on each call, built from the same payload
 * and the use case read from the holder.
 */
package app.credit.request2

import com.renreren.model.GetCreditRequestListPayload

class CreditRequestListSourceFactory(
    private val payload: GetCreditRequestListPayload,
    private val useCaseHolder: CreditRequestUseCaseHolder,
) : () -> CreditRequestListSource {
    override fun invoke(): CreditRequestListSource {
        return CreditRequestListSource(
            parameters = payload,
            useCase = useCaseHolder.useCase,
        )
    }
}
