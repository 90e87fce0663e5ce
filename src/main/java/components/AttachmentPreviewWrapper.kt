package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/** A round avatar of the given size showing a short text (e.g. the first letter of a message). */
@Composable
fun AttachmentPreviewWrapper(
    size: Dp,
    text: String,
    textStyle: TextStyle = MaterialTheme.typography.body2,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .size(size)
            .background(MaterialTheme.colors.primary.copy(alpha = 0.15f), CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Text(text = text.uppercase(), style = textStyle, color = MaterialTheme.colors.primary)
    }
}
