package app.recharge

import ch.i_2

/**
 * Passes the index through unchecked with 0.0f, and must run inside a coroutine.
 */
suspend fun SelectPlanCoroutine(pagerState: i_2, index: Int) {
    pagerState.d(index, 0.0f)
}
