package app.more.theme

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * One row of the More and Profile menus: icon, title and an optional value, tapped as a whole.
 * isSwitch adds a trailing arrow (the row switches to another screen), highlightValue shows the
 * value in the primary colour (the current theme), showDivider draws a line under the row.
 */
@Composable
fun moreListItem(
    @DrawableRes drawableRes: Int,
    text: String,
    subText: String? = null,
    showDivider: Boolean = false,
    isSwitch: Boolean = false,
    highlightValue: Boolean = false,
    onClick: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(drawableRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colors.primary
            )
            Spacer(modifier = Modifier.width(16.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(text = text, style = MaterialTheme.typography.subtitle1)
                if (!subText.isNullOrEmpty()) {
                    Text(
                        text = subText,
                        style = MaterialTheme.typography.caption,
                        color = if (highlightValue) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface
                    )
                }
            }
            if (isSwitch) {
                Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null)
            }
        }
        if (showDivider) Divider()
    }
}
