package app.ui

import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A floating action button that shows its [text] beside the [icon] while [expanded] (the content
 * is scrolled up) and only the icon otherwise.
 */
@Composable
fun ExpandableFab(
    expanded: Boolean,
    icon: @Composable () -> Unit,
    text: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    if (expanded) ExtendedFloatingActionButton(text = text, onClick = onClick, modifier = modifier, icon = icon)
    else FloatingActionButton(onClick = onClick, modifier = modifier) { icon() }
}
