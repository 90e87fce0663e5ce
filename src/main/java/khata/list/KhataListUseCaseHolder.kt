/*
 * Holds one KhataListUseCase, which the source provider reads on every call.
 */
package khata.list

class KhataListUseCaseHolder(val useCase: KhataListUseCase)
