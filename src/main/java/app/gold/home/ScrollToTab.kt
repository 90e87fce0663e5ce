package app.gold.home

import com.google.accompanist.pager.PagerState

/**
 * Suspends for as long as the page scroll animates; the page offset is always 0f here.
 */
suspend fun scrollToTab(pagerState: PagerState, page: Int) {
    pagerState.animateScrollToPage(page, 0f)
}
