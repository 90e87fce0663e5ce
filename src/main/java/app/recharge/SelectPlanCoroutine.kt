package app.recharge

import com.google.accompanist.pager.PagerState as i_2

/**
 * Passes the index through unchecked with 0.0f, and must run inside a coroutine.
 */
suspend fun SelectPlanCoroutine(pagerState: i_2, index: Int) {
    pagerState.animateScrollToPage(index, 0.0f)
}
