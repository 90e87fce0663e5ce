/*
 * Builds a fresh CustomerListSource on each call, all sharing one payload object and the holder's
 * use case.
 */
package khata.customerlist

import com.renreren.model.KhataCusWiseBalanceListPayload

class CustomerListSourceFactory(private val payload: KhataCusWiseBalanceListPayload, private val holder: UseCaseHolder) : () -> CustomerListSource{
    override fun invoke(): CustomerListSource {
        return CustomerListSource(payload, holder.useCase)
    }

}
