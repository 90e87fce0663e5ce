/*
 * Holds one use case that the factory reads on each invoke.
 */
package khata.txnlist

class UseCaseHolder(val useCase: KhataTxnListUseCase) {
}
