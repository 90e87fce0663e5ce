/*
 * Builds a new CashInListSource on every call, since a PagingSource cannot be reused once
 * invalidated.
 */
package cashin

import com.renreren.model.GetCashInListPayload

class CashInListSourceFactory(private val useCase: CashInListHolder, private val parameters: GetCashInListPayload) :
    (() -> CashInListSource) {
    override fun invoke(): CashInListSource {
        return CashInListSource(useCase.useCase, parameters)
    }
}
