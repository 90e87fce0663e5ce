/*
 * A zero-argument function that builds a fresh HistoryListSource from the same payload and history
 * use case on each call.
 */
package app.quaritec.usecase

import com.renreren.model.PurchasedHistoryPayload

class PurchasedHistoryInitializer(
    private val payload: PurchasedHistoryPayload,
    private val holder: HistoryHolder
) : () -> HistoryListSource {

    override fun invoke(): HistoryListSource {
        return HistoryListSource(payload, holder.useCase)
    }
}
