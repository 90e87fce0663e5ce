/*
 * Returns a click lambda that starts a coroutine in the given scope to animate the pager to a
 * fixed page.
 */
package app.recharge

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun LaunchPlanSelection(coroutineScope: CoroutineScope, pagerState: PagerState, index: Int): () -> Unit {
    return {
        coroutineScope.launch {
            SelectPlanCoroutine(pagerState, index)
        }
    }
}
