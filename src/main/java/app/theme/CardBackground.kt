package app.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** Fill of the profile cards: the theme's surface colour (follows light and dark). */
val CardBackground: Color
    @Composable
    @ReadOnlyComposable
    get() = MaterialTheme.colors.surface
