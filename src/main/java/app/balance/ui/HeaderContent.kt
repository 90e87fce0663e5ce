/*
 * Draws only a PageIndicator, passing it the given brush.
 */
package app.balance.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush

@Composable
private fun HeaderContent(
    navigation: Brush
) {
    PageIndicator(navigation)
}
