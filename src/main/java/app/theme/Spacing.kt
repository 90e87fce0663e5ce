/*
 * Supplies the Material corner shapes AppTheme installs: small and medium components get 4 dp
 * rounding, large ones 8 dp.
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

object Spacing{
    val spacing = Shapes(
        small = RoundedCornerShape(4.dp),
        medium = RoundedCornerShape(4.dp),
        large= RoundedCornerShape(8.dp)
    )
}
