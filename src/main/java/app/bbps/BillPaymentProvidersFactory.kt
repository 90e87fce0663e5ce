/*
 * Serves as the paging source factory: each call builds a new BillPaymentProvidersListSource from
 * one fixed payload and the holder's use case.
 */
package app.bbps

import androidx.paging.PagingSource
import com.renreren.model.BillPaymentProviderPayload

class BillPaymentProvidersFactory(
    private val payload: BillPaymentProviderPayload,
    private val holder: BillPaymentProvidersUseCaseHolder
) : () -> PagingSource<Int, Any> {
    /**
     * A fresh source per call is needed because a PagingSource cannot be reused once invalidated.
     */
    override fun invoke(): PagingSource<Int, Any> {
        return BillPaymentProvidersListSource(
            parameters = payload,
            useCase = holder.useCase,
        )
    }
}
