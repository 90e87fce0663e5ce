package app.gold.home

import com.google.accompanist.pager.PagerState as i_2

/**
 * Suspends for as long as useCase.d does; the second argument is always 0f here.
 */
suspend fun buyGold(useCase: i_2, amount: Int) {
    useCase.animateScrollToPage(amount, 0f)
}
