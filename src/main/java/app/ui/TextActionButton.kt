package app.ui

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/**
 * A flat button showing [text]; [contentDescription] is what accessibility services read instead.
 */
@Composable
fun TextActionButton(
    modifier: Modifier = Modifier,
    text: String,
    contentDescription: String? = null,
    onClick: () -> Unit,
) {
    TextButton(
        onClick = onClick,
        modifier = if (contentDescription == null) modifier
        else modifier.semantics { this.contentDescription = contentDescription }
    ) {
        Text(text = text)
    }
}
