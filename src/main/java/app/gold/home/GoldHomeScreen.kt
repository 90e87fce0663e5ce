/*
 * Draws the gold home screen: a scaffold with a title bar, a loader overlay, and a tab row over a
 * horizontal pager showing buy, sell and passbook tabs. User events leave the screen only through
 * the onNavigation callback, as GoldNavigation values, so the host decides which screen comes
 * next. The tab row and the pager share one PagerState, which keeps the highlighted tab and the
 * visible page in step.
 */
package app.gold.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.LoaderOverlay
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.gold.GoldHomeViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.res.painterResource
import com.google.accompanist.pager.rememberPagerState

/**
 * The top bar's back button emits GoldNavigation.Back, and the content gets the scaffold's inner
 * padding so it is laid out below the bar.
 */
@Composable
fun GoldHomeScreen(onNavigation: (GoldNavigation) -> Unit) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.text_gold),
                onBackClick = { onNavigation(GoldNavigation.Back) }
            )
        }
    ) { padding ->
        LoaderOverlay(
            modifier = Modifier.padding(padding)
        ) {
            GoldHomeContent(onNavigation)
        }
    }
}


/**
 * This overload is told apart from the Material TabRow by its parameter types; the call inside,
 * with selectedTabIndex, resolves to the Material one. By default the view model is the
 * GoldHomeViewModel of the nearest ViewModelStoreOwner.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun TabRow(
    tabs: List<TabItem>,
    pagerState: PagerState,
    viewModel: GoldHomeViewModel = viewModel()
) {
    val coroutineScope = rememberCoroutineScope()
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        backgroundColor = MaterialTheme.colors.surface,
        contentColor = MaterialTheme.colors.onSurface,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]))
        }
    ) {
        tabs.forEachIndexed { index, tab ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = TabSelectAction(index, viewModel, coroutineScope, pagerState),

                text = { Text(stringResource(tab.titleRes)) },
                icon = { Icon(painterResource(tab.iconRes), contentDescription = null) }
            )
        }
    }
}


@OptIn(ExperimentalPagerApi::class)
@Composable
fun TabPager(
    tabs: List<TabItem>,
    pagerState: PagerState
) {
    // The page count comes from tabs.size, and each page index picks the tab at the same index, so
    // tab order and page order always match.
    HorizontalPager(
        count = tabs.size,
        state = pagerState
    ) { page ->
        tabs[page].content()
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun GoldHomeContent(onNavigation: (GoldNavigation) -> Unit) {
    // The list is rebuilt on each recomposition. Buy and sell both turn a successful order id into
    // ReceiptNavigation, while the passbook emits InvoiceNavigation or DetailsNavigation. The
    // (extCustomerId, orderId) destructuring needs the invoice argument to provide component1 and
    // component2.
    val tabs = listOf(
        TabItem.GoldBuy(onSuccess = { orderId -> onNavigation(GoldNavigation.ReceiptNavigation(orderId)) }),
        TabItem.GoldSell(onSuccess = { orderId -> onNavigation(GoldNavigation.ReceiptNavigation(orderId)) }),
        TabItem.GoldPassBook(
            onInvoiceView = { (extCustomerId, orderId) ->
                onNavigation(GoldNavigation.InvoiceNavigation(extCustomerId, orderId))
            },
            onOrderDetailsView = { orderDetails ->
                onNavigation(GoldNavigation.DetailsNavigation(orderDetails))
            })
    )

    // Page 0 opens the buy tab first; this single state is passed to both TabRow and TabPager.
    val pagerState = rememberPagerState(initialPage = 0)

    Column(modifier = Modifier.fillMaxSize()) {
        TabRow(tabs, pagerState)
        TabPager(tabs, pagerState)
    }

}
