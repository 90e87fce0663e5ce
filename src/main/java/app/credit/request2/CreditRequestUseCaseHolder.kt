/*
 * Holds the credit request use case that the source factory reads for each source.
 */
package app.credit.request2

class CreditRequestUseCaseHolder(
    val useCase: GetCreditRequestListUseCase,
)
