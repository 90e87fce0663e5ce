/*
 * A parameterless callback that moves the pager to a fixed page index with a zero offset and no
 * animation, launched in the given scope.
 */
package app.credit.request

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.google.accompanist.pager.PagerState

private class ScrollToTabAction(
    private val scope: CoroutineScope,
    private val scrollState: PagerState,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        scope.launch { scrollState.scrollToPage(index, 0F) }
    }
}
