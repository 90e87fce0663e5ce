package theme

import androidx.compose.ui.graphics.Color
import app.theme.ColorPalette

/** The blue gradient behind the app's balance and detail cards. */
val cardGradientColors: List<Color> = listOf(ColorPalette.primaryVariant, ColorPalette.secondaryVariant)

/** Text and icons drawn on the card gradient. */
val cardContentColor: Color = Color.White
val cardTextColor: Color = Color.White
val HeaderTextColor: Color = Color.White

/** Body text on a light surface. */
val TextPrimary: Color = Color(0xFF212121)

/** The tick of a completed or chosen item. */
val checkMarkColor: Color = Color(0xFF2E7D32)

/** The tint of a selected icon. */
val SelectedTint: Color = ColorPalette.primaryVariant
