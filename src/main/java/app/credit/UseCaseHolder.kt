/*
 * Wraps one history use case so it can be passed to the source provider.
 */
package app.credit

class UseCaseHolder (val useCase:CreditLedgerHistoryUseCase)
