/*
 * Creates a fresh TransactionHistorySource on each call. All of them share one payload and the
 * holder's use case.
 */
package app.transaction

/**
 * SourceFactory is a Source Creator.
 */
class TransactionHistorySourceFactory(
    private val parameters: TransactionHistoryPayload,
    private val holder: UseCaseHolder
) :
    () -> TransactionHistorySource {
    override operator fun invoke() = TransactionHistorySource(parameters, holder.useCase)
}
