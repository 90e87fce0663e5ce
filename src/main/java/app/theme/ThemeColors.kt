package app.theme

import androidx.compose.material.RadioButtonColors
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The gold gradient of the gold-service cards. */
val GoldGradientColors: List<Color> = listOf(Color(0xFFFFD54F), Color(0xFFFFA000))

/** Thin outlines drawn around boxes. */
val OutlineColor: Color = Color.LightGray

/** Radio buttons in the given selected colour. */
@Composable
fun radioButtonColors(selectedColor: Color): RadioButtonColors = RadioButtonDefaults.colors(selectedColor = selectedColor)
