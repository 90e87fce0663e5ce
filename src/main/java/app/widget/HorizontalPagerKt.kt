/*
 * Shows a full-screen banner carousel on a gradient background that fades in once and then moves
 * through its pages by itself. HorizontalPagerView hosts the pager and builds one PagerItem per
 * Banner. It restarts a two-second timer each time the current page changes, so the pages keep
 * turning in a loop. Each PagerItem cycles its text colour and passes taps on clickable banners
 * that have a url to the caller's listener as a HomeEvent.HomeOnView.
 */
package app.widget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import com.renreren.mahaepay_aeps.R
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import app.balance.ui.HomeEvent
import app.home.data.Banner
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
@Composable
fun HorizontalPagerView(items: List<Banner>, listener:(HomeEvent) -> Unit) {
    // The state starts at false with a target of true, so AnimatedVisibility sees a change on
    // first composition and runs the fade-in. Wrapping it in remember stops the fade from
    // replaying on recomposition.
    val visible = remember {
        MutableTransitionState(false).apply { targetState = true }
    }
    val sinAnim = remember { Animatable(28f) }
    LaunchedEffect(key1 = sinAnim) {
        sinAnim.animateTo(
            targetValue = 2f,
            animationSpec = infiniteRepeatable(animation = tween(2000, 500, LinearEasing), repeatMode = RepeatMode.Restart)
        )
    }
    Column(
        modifier = Modifier
            .background(gradientBrush)
            .fillMaxSize()
    ) {
        // The pager state is created outside AnimatedVisibility, so the auto-advance effect below
        // reads and drives the same state the pager uses.
        val pagerState = rememberPagerState()
        AnimatedVisibility(
            visibleState = visible,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // animateEnterExit adds its own one-second fade to this content on top of the outer
            // fadeIn and fadeOut.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .animateEnterExit(
                        enter = fadeIn(tween(1000)),
                        exit = fadeOut(tween(1000)),
                        "animateEnterExit"
                    )
                    .background(gradientBrush)
            ) {
                // The page count is read from items.size on each composition.
                HorizontalPager(
                    count = items.size,
                    state = pagerState,
                    modifier = Modifier.fillMaxSize()
                ) { index ->
                    PagerItem(item = items[index],listener)
                }
            }
        }

        // Moves to the next page two seconds after each page change, wrapping back to the first.
        LaunchedEffect(pagerState.currentPage) {
            // The effect is keyed on currentPage, so any page change, including a manual swipe,
            // cancels this wait and starts a fresh two-second one.
            launch {
                tween<Float>(durationMillis = 2000, easing = LinearEasing)
                delay(2000)
                // With 3 pages, page 0 goes to 1 and page 1 goes to 2. Page 2, which equals
                // pageCount - 1, wraps to 0.
                val nextPage = if (pagerState.currentPage < pagerState.pageCount - 1) {
                    (pagerState.currentPage + 1)
                } else {
                    0
                }
                // The offset of 0f makes the scroll land exactly on the page.
                pagerState.animateScrollToPage(nextPage,0f)
            }
        }
    }
}

@Composable
fun PagerItem(item: Banner, listener: (HomeEvent) -> Unit) {
    // The colour animates from its first value to opaque white over 3 s, then jumps back because
    // the repeat mode is Restart.
    val infiniteTransition = rememberInfiniteTransition()
    val textColor by infiniteTransition.animateColor(
        initialValue = Color(0xFF738B61),
        targetValue = Color(0xFFFFFFFF),
        animationSpec = infiniteRepeatable(
            animation = tween(3000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )
    // clickable comes before padding, so the padded margin is tappable too. clip comes after
    // padding, so only the inner area gets rounded corners.
    Column(
        modifier = Modifier
            .fillMaxSize(1f)
            .clickable {
                // A tap does nothing unless the banner is marked clickable and its url is not
                // null.
                if (item.clickable && item.url != null) {
                    listener(HomeEvent.HomeOnView(item.url ?: ""))
                }
            }
            .padding(dimensionResource(R.dimen.margin_medium))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.margin_small))),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {
        Text(
            text = item.text,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1.copy(color = textColor)
        )
    }
}

private val unusedGradient = Brush.linearGradient(
    listOf(
        Color(0xFF055041),
        Color(0xFF50451D),
        Color(0xFF738B61)
    ),
)

/**
 * Both the outer Column and the inner Box in HorizontalPagerView use this brush as their
 * background.
 */
val gradientBrush = Brush.linearGradient(
    listOf(
        Color(0xFF3A0550),
        Color(0xFF1D5046),
        Color(0xFF618B8A)
    ),
)
