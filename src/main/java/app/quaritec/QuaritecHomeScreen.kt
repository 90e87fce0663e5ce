/*
 * Builds the Quaritec home screen. HomeHeader puts a top bar, whose back button sends BackOnClick,
 * above HomeContent inside a loader overlay. HomeContent creates two tabs that pass their events
 * to the same onEvent callback. One PagerState is shared by the tab row and the pager: tapping a
 * tab scrolls the pager, and swiping changes the selected tab and indicator. Tab order in the list
 * decides both the tab index and the page index.
 */
package app.quaritec

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.LoaderOverlay
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch

@Composable
fun HomeHeader(onEvent: (QuaritecHomeEvent) -> Unit) {
    Scaffold(
        topBar = {
            TopAppBar(
                text = stringResource(R.string.title_baazzar),
                onBack = { onEvent(QuaritecHomeEvent.BackOnClick) },
            )
        },
    ) { innerPadding ->
        LoaderOverlay(modifier = Modifier.padding(innerPadding)) {
            HomeContent(onEvent = onEvent)
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun HomeTabRow(tabs: List<MenuItem2>, pagerState: PagerState) {
    // animateScrollToPage is a suspend function and onClick is not a coroutine, so clicks launch
    // it in a scope tied to this composition.
    val scope = rememberCoroutineScope()
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        backgroundColor = MaterialTheme.colors.surface,
        contentColor = MaterialTheme.colors.onSurface,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(Modifier.pagerTabIndicatorOffset(pagerState, tabPositions))
        },
    ) {
        // The tab index equals the pager page index because the row and the pager walk the same
        // list.
        tabs.forEachIndexed { index, tab ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = {
                    scope.launch {
                        pagerState.animateScrollToPage(index)
                    }
                },
                text = { Text(stringResource(tab.titleRes)) },
                icon = { MenuIconContent(tab) },
            )
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun HomeTabPager(tabs: List<MenuItem2>, pagerState: PagerState) {
    // The count equals tabs.size, so the index always stays inside the list. Page 1 renders
    // tabs[1].
    HorizontalPager(count = tabs.size, state = pagerState) { index ->
        tabs[index].content()
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun HomeContent(
    onEvent: (QuaritecHomeEvent) -> Unit
) {
    // The list is rebuilt on each recomposition. The category tab is index 0 and history is index
    // 1.
    val tabs = listOf(
        MenuItem2.CategoryProductItem { onEvent(it) },
        MenuItem2.HistoryItem { onEvent(it) }
    )

    // The pager starts on page 0, the category tab.
    val pagerState = rememberPagerState(0)
    Column(modifier = Modifier.fillMaxSize()) {
        HomeTabRow(tabs, pagerState)
        HomeTabPager(tabs, pagerState)
    }
}
