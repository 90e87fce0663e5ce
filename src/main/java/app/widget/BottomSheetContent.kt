/*
 * Draws a bottom sheet whose look follows one progress value, passed as minHeight into
 * AnimatedTitledSheet and on as sheetHeight into TitledSheet. AnimatedTitledSheet slides and
 * rounds the surface, and TitledSheet cross-fades between a collapsed menu button and an expanded
 * titled bar with content, every blend going through lerpFloat. The buttons change nothing
 * locally: they only call updateSheet with SheetState.Open or SheetState.Closed, so movement
 * depends on the caller passing a new progress value back in.
 */
package app.widget

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.contentColorFor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.widget.SheetState
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

/**
 * Converted to pixels, this is the default topSpacing1; it also sizes the square box around the
 * menu button.
 */
val topBarHeight = 56.dp

/**
 * minHeight is used as a progress fraction, 0 collapsed and 1 expanded, not as a height;
 * maxHeight, distance and the spacings are pixel values that place and shape the surface.
 */
@Composable
fun AnimatedTitledSheet(
    minHeight: Float,
    maxHeight: Float,
    distance: Float,
    title: String = "",
    backgroundColor: Color = MaterialTheme.colors.surface,
    topSpacing1: Float = with(LocalDensity.current) { topBarHeight.toPx() },
    topSpacing2: Float = LocalWindowInsets.current.navigationBars.bottom + topSpacing1,
    content: @Composable () -> Unit,
    updateSheet: (SheetState) -> Unit
) {
    // Clamped to the first 15% of progress: at 0 the surface is shifted right by maxHeight -
    // topSpacing1 px, at 0.075 by half that, and from 0.15 on it sits at x = 0.
    val offsetX = lerpFloat(maxHeight - topSpacing1, 0f, 0f, 0.15f, minHeight)
    val collapsedOffsetY = distance - topSpacing2
    // Unclamped linear blend from collapsedOffsetY at progress 0 to 0 at 1; with distance 1000 and
    // topSpacing2 200, progress 0.5 gives 800 * 0.5 = 400 px.
    val offsetY = collapsedOffsetY + (0f - collapsedOffsetY) * minHeight
    // Corners shrink from topSpacing1 px to square over the same 0..0.15 range as the sideways
    // slide.
    val cornerRadius = lerpFloat(topSpacing1, 0f, 0f, 0.15f, minHeight)

    Surface(
        modifier = Modifier.graphicsLayer {
            translationX = offsetX
            translationY = offsetY
        },
        shape = RoundedCornerShape(
            CornerSize(cornerRadius),
            CornerSize(cornerRadius),
            CornerSize(0f),
            CornerSize(0f)
        ),
        color = backgroundColor,
        contentColor = contentColorFor(MaterialTheme.colors.primarySurface)
    ) {
        TitledSheet(
            minHeight,
            backgroundColor,
            content,
            updateSheet,
            title
        )
    }
}

// интерполяция
fun lerpFloat(start: Float, stop: Float, startIn: Float, stopIn: Float, value: Float): Float {
    // Maps value from startIn..stopIn onto start..stop and returns the end values outside that
    // range, so the result never overshoots; lerpFloat(0, 1, 0.2, 0.8, 0.35) gives 0.25.
    if (value < startIn) {
        return start
    }

    if (value > stopIn) {
        return stop
    }

    return start + (stop - start) * ((value - startIn) / (stopIn - startIn))
}

@Composable
fun TitledSheet(
    sheetHeight: Float,
    backgroundColor: Color = MaterialTheme.colors.surface,
    content: @Composable () -> Unit,
    updateSheet: (SheetState) -> Unit,
    title: String
) {
    Box(Modifier.fillMaxSize()) {
        // Content stays invisible until progress 0.2 and is fully opaque from 0.8; 0.5 gives alpha
        // 0.5.
        val contentAlpha = lerpFloat(0f, 1f, 0.2f, 0.8f, sheetHeight)
        Column(
            Modifier
                .fillMaxWidth()
                .graphicsLayer { alpha = contentAlpha }
                .composed {
                    // composed lets the composable rememberInsetsPaddingValues run inside the
                    // modifier, padding all four sides by the system bar insets.
                    padding(
                        rememberInsetsPaddingValues(
                            insets = LocalWindowInsets.current.systemBars,
                            applyStart = true,
                            applyTop = true,
                            applyEnd = true,
                            applyBottom = true
                        )
                    )
                }
        ) {
            val listState = rememberLazyListState()
            // The bar is raised once the list has moved away from its start
            val isScrolled = listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0
            val targetElevation = dimensionResource(
                if (isScrolled) R.dimen.elevation_regular else R.dimen.elevation_zero
            )
            val elevation = animateDpAsState(targetElevation).value

            TopAppBar(
                backgroundColor = backgroundColor,
                elevation = elevation
            ) {
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(dimensionResource(R.dimen.margin_medium))
                        .weight(1f, fill = true)
                        .align(Alignment.CenterVertically),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.subtitle1
                )
                IconButton(
                    onClick = { updateSheet(SheetState.Closed) },
                    modifier = Modifier.align(Alignment.CenterVertically)
                ) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
            content()
        }

        // Fades opposite to the content: fully visible at progress 0 and at alpha 0 from 0.15 on.
        val buttonAlpha = lerpFloat(1f, 0f, 0f, 0.15f, sheetHeight)
        // Declared after the Column, so it is drawn above it inside the full-size Box.
        Box(
            Modifier
                .size(topBarHeight)
                .padding(
                    start = dimensionResource(R.dimen.margin_medium),
                    top = dimensionResource(R.dimen.margin_regular)
                )
                .graphicsLayer { alpha = buttonAlpha }
                .background(MaterialTheme.colors.primary)
        ) {
            // Requests SheetState.Open from the owner, the counterpart of the close button in the
            // bar.
            IconButton(
                onClick = { updateSheet(SheetState.Open) },
                modifier = Modifier.align(Alignment.Center)
            ) {
                Icon(Icons.Default.Menu, contentDescription = null)
            }
        }
    }
}
