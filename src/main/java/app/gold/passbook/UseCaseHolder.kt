/*
 * Holds one GoldPassBookUseCase, which the list source factory reads on each call.
 */
package app.gold.passbook

class UseCaseHolder(
    val useCase: GoldPassBookUseCase
)
