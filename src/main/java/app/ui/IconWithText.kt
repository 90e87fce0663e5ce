package app.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * A small icon followed by a text on one row (contact rows: phone, mail). The icon sits on a
 * round iconBackground when one is given; the callers' spellings of the colour and icon
 * parameters (color|textColor, iconTint|iconColor, iconRes|drawableResource|icon) all work.
 */
@Composable
fun IconWithText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    textColor: Color = color,
    iconBackground: Color? = null,
    iconTint: Color = LocalContentColor.current,
    iconColor: Color = iconTint,
    @DrawableRes iconRes: Int = 0,
    @DrawableRes drawableResource: Int = iconRes,
    @DrawableRes icon: Int = drawableResource,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        if (icon != 0) {
            val iconModifier = if (iconBackground != null) {
                Modifier.background(iconBackground, CircleShape).padding(6.dp).size(16.dp)
            } else {
                Modifier.size(20.dp)
            }
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = iconModifier,
                tint = if (iconBackground != null) MaterialTheme.colors.onPrimary else iconColor
            )
            Spacer(modifier = Modifier.width(12.dp))
        }
        Text(
            text = text,
            color = textColor,
            style = MaterialTheme.typography.body2,
            maxLines = maxLines,
            overflow = overflow
        )
    }
}
