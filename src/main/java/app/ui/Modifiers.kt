package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Keeps content at most [maxWidth] wide, centred, on wide screens. */
fun Modifier.limitWidth(maxWidth: Dp = 600.dp): Modifier =
    wrapContentWidth(Alignment.CenterHorizontally).widthIn(max = maxWidth)

/** Clickable without the ripple. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick
    )
}

/** A screen's background in the theme's background colour. */
fun Modifier.screenBackground(): Modifier = composed { background(MaterialTheme.colors.background) }

/** Keeps a screen's content clear of the system bars and cutouts. */
fun Modifier.screenInsets(): Modifier = safeDrawingPadding()

/** Keeps content below the status bar. */
fun Modifier.statusBarPadding(): Modifier = statusBarsPadding()
