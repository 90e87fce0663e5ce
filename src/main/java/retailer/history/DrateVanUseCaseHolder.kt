/*
 * Wraps one DrateVanListUseCase, which the factory hands to each source.
 */
package retailer.history

class DrateVanUseCaseHolder(
    val useCase: DrateVanListUseCase
)
