/*
 * Gives Paging a new source on each call, and every source shares the same payload and use case.
 */
package khata.txnlist

import com.renreren.model.KhataTxnListPayload

class KhataTxnListSourceFactory(
    private val payload: KhataTxnListPayload, private val useCaseHolder: UseCaseHolder
) : () -> KhataTxnListSource {

    override fun invoke(): KhataTxnListSource {
        return KhataTxnListSource(payload, useCaseHolder.useCase)
    }
}
