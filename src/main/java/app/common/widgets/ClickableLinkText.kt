package app.common.widgets

import androidx.compose.foundation.clickable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration

/** A text shown as a link; a click hands the text to [onClick]. */
@Composable
fun ClickableLinkText(text: String, modifier: Modifier = Modifier, onClick: (String) -> Unit) {
    Text(
        text,
        modifier = modifier.clickable { onClick(text) },
        style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.primary, textDecoration = TextDecoration.Underline)
    )
}
