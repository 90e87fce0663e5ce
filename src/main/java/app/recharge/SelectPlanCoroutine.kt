/*
 * Animates the pager to the given page with no page offset.
 */
package app.recharge

import com.google.accompanist.pager.PagerState

suspend fun SelectPlanCoroutine(pagerState: PagerState, index: Int) {
    pagerState.animateScrollToPage(index, 0.0f)
}
