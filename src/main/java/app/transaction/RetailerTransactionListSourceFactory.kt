/*
 * Creates a new RetailerTransactionListSource on each invoke, all sharing one payload and the
 * holder's use case.
 */
package app.transaction

class RetailerTransactionListSourceFactory(
    private val parameters: RetailerTransactionPayload,
    private val holder: RetailerTransactionUseCaseHolder
) : () -> RetailerTransactionListSource {

    override fun invoke(): RetailerTransactionListSource {
        return RetailerTransactionListSource(parameters, holder.useCase)
    }
}
