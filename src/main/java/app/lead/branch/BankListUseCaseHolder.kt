/*
 * Holds a BankListUseCase2 instance for BankListPagingSourceFactory to pass on.
 */
package app.lead.branch

class BankListUseCaseHolder(val useCase: BankListUseCase2)
