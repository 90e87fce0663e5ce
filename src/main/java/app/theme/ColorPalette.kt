/*
 * Holds fixed ARGB colors for the theme. AppTheme assigns them to Material roles under different
 * names, so a constant's name does not tell which role it fills.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object ColorPalette {

    val white = Color(0xFFFFFFFF)
    val black = Color(0xFF000000)

    val primary = Color(0xFF242424)
    val primaryVariant = Color(0xFF2847B6)

    val secondary = Color(0xFF2196F3)
    val secondaryVariant = Color(0xFF10339E)

    val background = Color(0xFF0D47A1)
    val surface = Color(0xFFF297A2)

    val error = Color(0xFFEA6D7E)
    val onPrimary = Color(0xFFD00036)

    val warning = Color(0xFFFFB300)
    val success = Color(0xFFFF8F00)
    val info = Color(0xFFFFAA00)

    val divider = Color(0xFF04A92B)
    val disabled = Color(0xFFFF3400)
    val textSecondary = Color(0xFF3F51B5)

    /**
     * chartColors uses light gray at alpha 0.9, 0.2 and 0.9, so its first and last entries are
     * identical.
     */
    val chartColors = listOf(
        Color.LightGray.copy(alpha = 0.9f),
        Color.LightGray.copy(alpha = 0.2f),
        Color.LightGray.copy(alpha = 0.9f)
    )

    val gradientStart = listOf(
        Color(0xFF1BA6CE),
        Color(0xFF2547EF)
    )

    val gradientEnd = listOf(
        Color(0xFFD12FCE),
        Color(0xFFE64875)
    )
}
