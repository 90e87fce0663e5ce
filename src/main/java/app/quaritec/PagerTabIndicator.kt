package app.quaritec

import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

/** Places a tab row's indicator under the pager's current page. */
@OptIn(ExperimentalPagerApi::class)
fun Modifier.pagerTabIndicatorOffset(pagerState: PagerState, tabPositions: List<TabPosition>): Modifier =
    tabIndicatorOffset(tabPositions[pagerState.currentPage.coerceIn(0, tabPositions.lastIndex)])
