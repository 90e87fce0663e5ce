/*
 * Shows a two-tab screen, recharge then buy, with a tab row placed above a pager. Both composables
 * receive the same tab list and one remembered pager state that starts at page 0, and each tab is
 * given onAction for its events.
 */
package app.taltazo.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState

@OptIn(ExperimentalPagerApi::class)
class TaltazoTabsContent(private val onAction: (TaltazoEvent) -> Unit) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val tabs = listOf(
            TaltazoTab.RechargeTab(onAction),
            TaltazoTab.BuyTab(onAction)
        )
        val pagerState = rememberPagerState(initialPage = 0)
        Column(modifier = Modifier.fillMaxSize()) {
            TaltazoTabs(tabs, pagerState)
            TaltazoPager(tabs, pagerState)
        }
    }

}
