package typography

import androidx.compose.ui.text.font.FontFamily
import app.theme.AppTypography

/** Font of the captions on the FASTag status card. */
val labelFontFamily: FontFamily = AppTypography.bodyFontFamily

/** Font of the values on the FASTag status card. */
val valueFontFamily: FontFamily = AppTypography.displayFontFamily
