/*
 * Wraps one history use case so the factory can read it whenever it builds a source.
 */
package cashwithdrawal2

class HistoryUseCaseHolder(val useCase: CashWithdrawalHistoryUseCase)
