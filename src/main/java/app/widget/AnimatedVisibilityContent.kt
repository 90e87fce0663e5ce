/*
 * Draws a chip row whose look flips with visibleState. When true, the row is filled with the
 * item's color, the text is in the surface color and a trailing close icon appears. When false,
 * the row takes the surface color, a small round marker in the item's color leads, and the text
 * uses onSurface. The modifier parameter is applied only to that marker, not to the row.
 */
package app.widget

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.renreren.mahaepay_aeps.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import app.ui.HorizontalSpacer

@Composable
fun AnimatedVisibilityScope.AnimatedVisibilityContent(
    visibleState: MutableState<Boolean>,
    content: ChipItem,
    modifier: Modifier
) {
    // visibleState is read on each composition, so changing it redraws the chip in its other look.
    val color = if (visibleState.value) {
        content.color
    } else {
        MaterialTheme.colors.surface
    }

    Row(
        modifier = Modifier.background(color, RectangleShape),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the unselected look carries a marker, since its background no longer shows the
        // item's color.
        if (!visibleState.value) {
            HorizontalSpacer()
            // Round marker in the item's color
            Box(
                modifier
                    .size(dimensionResource(id = R.dimen.margin_medium))
                    .clip(CircleShape)
                    .background(content.color)
            )
        }

        // Text color is picked to contrast with the background chosen above: surface-colored text
        // on the item's color, onSurface text on the surface.
        val textColor = if (!visibleState.value) {
            MaterialTheme.colors.onSurface
        } else {
            MaterialTheme.colors.surface
        }

        Text(
            content.text,
            Modifier
                .padding(dimensionResource(id = R.dimen.margin_regular)),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.overline.copy(color = textColor)
        )

        HorizontalSpacer()

        // The close icon replaces the marker in the selected look, keeping one spacer on each side
        // of it.
        if (visibleState.value) {
            Icon(
                Icons.Filled.Close,
                null,
                Modifier.size(dimensionResource(id = R.dimen.margin_medium))
            )
            HorizontalSpacer()
        }
    }
}
