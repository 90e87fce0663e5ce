package app.gold.home

import com.google.accompanist.pager.PagerState
import com.renreren.mahaepay_aeps.ui.gold.GoldHomeViewModel
import com.renreren.mahaepay_aeps.ui.gold.GoldTxnType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs on tab selection: picks a transaction type from the tab index, then scrolls the pager to that tab.
 */
class TabSelectAction(
    private val index: Int,
    private val viewModel: GoldHomeViewModel,
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
) : () -> Unit {
    override fun invoke() {

        // Only index 1 selects SELL; every other index, including out-of-range ones, falls back to
        // BUY.
        when (index) {
            0 -> viewModel.loadBullionDetails(GoldTxnType.BUY)
            1 -> viewModel.loadBullionDetails(GoldTxnType.SELL)
            else -> viewModel.loadBullionDetails(GoldTxnType.BUY)
        }
        // The launched coroutine runs independently; invoke returns without waiting for it.
        coroutineScope.launch {
            scrollToTab(pagerState, index)
        }
    }
}
