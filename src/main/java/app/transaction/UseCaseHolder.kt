/*
 * Holds the use case that each source the factory creates receives.
 */
package app.transaction

class UseCaseHolder(val useCase: TransactionHistoryListUseCase)
