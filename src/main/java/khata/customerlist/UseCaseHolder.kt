/*
 * Holds the use case that the source factory gives to each source.
 */
package khata.customerlist

class UseCaseHolder(val useCase: CustomerWiseListUseCase)
