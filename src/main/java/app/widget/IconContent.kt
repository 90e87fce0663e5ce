/*
 * A composable lambda object that draws a fixed vector icon with a null content description, which
 * marks the icon as decorative.
 */
package app.widget

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

internal class IconContent(
    private val content: ImageVector,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            imageVector = content,
            contentDescription = null,
        )
    }
}
