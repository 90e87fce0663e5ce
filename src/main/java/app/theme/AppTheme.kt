/*
 * Builds the app's Material theme. ThemedContent picks the dark or light color set from the system
 * night-mode flag unless the caller passes one. It pairs that set with AppTypography and the
 * Spacing shapes, then, inside the theme, tints the status bar to the theme's primary color before
 * drawing the content. The invoke operator lets the object itself be called as a composable
 * wrapper.
 */
package app.theme

import android.content.res.Configuration
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import com.google.accompanist.systemuicontroller.rememberSystemUiController

object AppTheme {

    /** `AppTheme { … }` wraps content in the app theme, as ThemedContent does. */
    @Composable
    operator fun invoke(content: @Composable () -> Unit) = ThemedContent(content = content)

    /**
     * The default is true only when the night bits of uiMode equal UI_MODE_NIGHT_YES; the mask
     * strips the other mode bits that uiMode also carries.
     */
    @Composable
    fun ThemedContent(darkTheme: Boolean = (LocalConfiguration.current.uiMode) and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES, content: @Composable() () -> Unit) {

        val colors = if (darkTheme) darkColors() else lightColors()

        MaterialTheme(
            colors = colors,
            typography = AppTypography.typography,
            shapes = Spacing.spacing,
        ) {
            val systemUiController = rememberSystemUiController()
            val color = MaterialTheme.colors.primary
            // Keyed on the controller and color, so a new updater is built only when either
            // changes; SideEffect then runs it after every successful recomposition.
            val systemBarsUpdater = remember(systemUiController, color) {
                SystemBarsUpdater(systemUiController, color)
            }
            SideEffect(systemBarsUpdater)
            content()
        }
    }

    private fun lightColors() = lightColors(
        primary = ColorPalette.primaryVariant,
        primaryVariant = ColorPalette.secondaryVariant,
        secondary = ColorPalette.warning,
        secondaryVariant = ColorPalette.success,
        surface = ColorPalette.white,
        error = ColorPalette.onPrimary,
        onPrimary = Color.White,
        onSecondary = Color.White
    )

    /**
     * Built with the Colors constructor rather than a helper, so every role, including isLight =
     * false, is set here explicitly.
     */
    private fun darkColors() = Colors(
        primary = ColorPalette.primaryVariant,
        primaryVariant = ColorPalette.secondaryVariant,
        secondary = ColorPalette.error,
        secondaryVariant = ColorPalette.error,
        background = ColorPalette.primary,
        surface = ColorPalette.primary,
        error = ColorPalette.surface,
        onPrimary = Color.White,
        onSecondary = Color.Black,
        onBackground = Color.White,
        onSurface = Color.White,
        onError = Color.Black,
        isLight = false,
    )
}
