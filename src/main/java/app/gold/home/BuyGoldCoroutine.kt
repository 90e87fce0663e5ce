package app.gold.home

import ch.i_2

/**
 * Suspends for as long as useCase.d does; the second argument is always 0f here.
 */
suspend fun buyGold(useCase: i_2, amount: Int) {
    useCase.d(amount, 0f)
}
