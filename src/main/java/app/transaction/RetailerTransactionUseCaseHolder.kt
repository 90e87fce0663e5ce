/*
 * Wraps a RetailerTransactionUseCase so the factory can take it when building sources.
 */
package app.transaction

class RetailerTransactionUseCaseHolder(val useCase: RetailerTransactionUseCase)
