package app.gold.home

import com.google.accompanist.pager.PagerState as i_2
import com.renreren.mahaepay_aeps.ui.gold.GoldHomeViewModel
import com.renreren.mahaepay_aeps.ui.gold.GoldTxnType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs on tab selection: picks a transaction type from the tab index, then launches buyGold.
 */
class TabSelectAction(
    private val index: Int,
    private val viewModel: GoldHomeViewModel,
    private val coroutineScope: CoroutineScope,
    private val useCase: i_2,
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
            buyGold(useCase, index)
        }
    }
}
