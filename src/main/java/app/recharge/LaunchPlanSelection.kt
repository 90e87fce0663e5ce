package app.recharge

import com.google.accompanist.pager.PagerState as i_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The index is captured when the handler is built, and each call launches a new coroutine.
 */
private fun LaunchPlanSelection(coroutineScope: CoroutineScope, pagerState: i_2, index: Int): () -> Unit {
    return {
        coroutineScope.launch {
            SelectPlanCoroutine(pagerState, index)
        }
    }
}
