package app.ui

import androidx.compose.material.Divider as MaterialDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A horizontal rule [height] thick.
 */
@Composable
fun Divider(
    height: Dp = 1.dp,
    modifier: Modifier = Modifier,
) {
    MaterialDivider(modifier = modifier, thickness = height)
}
