/*
 * Works as a factory function that builds a new KhataListSource on each call, over the same
 * payload and the holder's use case.
 */
package khata.list

import com.renreren.model.KhataListPayload

class KhataListSourceProvider(
    private val payload: KhataListPayload,
    private val useCaseHolder: KhataListUseCaseHolder
) : () -> KhataListSource {
    override fun invoke() = KhataListSource(payload, useCaseHolder.useCase)
}
