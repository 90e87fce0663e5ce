/*
 * Composable callable that draws the given vector icon with no content description.
 */
package app.widget

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

class IconLambda(
    private val icon: ImageVector
) {
    @Composable
    operator fun invoke() {
        Icon(
            icon, null
        )
    }
}
