package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * A menu entry: a round icon (the image at [icon] when [showLogo], else [icon] as text, e.g.
 * initials) over its [label]; a selected entry is outlined.
 */
@Composable
fun MenuItemRow(showLogo: Boolean, icon: String, label: String, isSelected: Boolean = false) {
    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.padding(4.dp)) {
        val circle = Modifier.size(48.dp).clip(CircleShape)
            .background(MaterialTheme.colors.primary.copy(alpha = 0.1f))
            .let { if (isSelected) it.border(2.dp, MaterialTheme.colors.primary, CircleShape) else it }
        Box(circle, contentAlignment = Alignment.Center) {
            if (showLogo) AsyncImage(model = icon, contentDescription = label, modifier = Modifier.size(32.dp))
            else Text(icon, style = MaterialTheme.typography.subtitle1, color = MaterialTheme.colors.primary)
        }
        Text(label, style = MaterialTheme.typography.caption, textAlign = TextAlign.Center, modifier = Modifier.padding(top = 4.dp))
    }
}
