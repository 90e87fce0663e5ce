/*
 * Scrolls a pager to a fixed page with animation when invoked. It launches in the given scope
 * because animateScrollToPage suspends, and the offset 0f lands on the start of the page.
 */
package app.taltazo.ui

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
class LaunchScrollToPageAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val pageIndex: Int
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            pagerState.animateScrollToPage(pageIndex, 0f)
        }
    }
}
