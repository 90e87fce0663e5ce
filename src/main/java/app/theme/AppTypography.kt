/*
 * Defines the text styles AppTheme installs. Two font families each map the regular, Medium and
 * SemiBold weights to a single font resource, and the private styles are gathered into one
 * Material Typography. Styles that set no font family (h3, h4, h5, subtitle2, body1 and body2)
 * take bodyFontFamily through the defaultFontFamily argument.
 */
package app.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.renreren.mahaepay_aeps.R

object AppTypography{
    /**
     * All three weights point at the same roboto file, so asking for Medium or SemiBold loads the
     * same font; unlisted weights are matched by Compose's font fallback rules.
     */
    val bodyFontFamily = FontFamily(
        Font(R.font.roboto),
        Font(R.font.roboto, FontWeight.Medium),
        Font(R.font.roboto, FontWeight.SemiBold),
    )

    val displayFontFamily = FontFamily(
        Font(R.font.roboto_bold),
        Font(R.font.roboto_bold, FontWeight.Medium),
        Font(R.font.roboto_bold, FontWeight.SemiBold),
    )

    /**
     * h1 and h2 are the only Bold styles, and both use the display family, at 24 and 20 sp.
     */
    private val h1 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 24.sp,
        letterSpacing = 0.sp,
        fontFamily = displayFontFamily
    )
    private val h2 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 20.sp,
        fontFamily = displayFontFamily,
        letterSpacing = 0.sp
    )
    private val h3 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 18.sp,
        letterSpacing = 0.sp
    )
    private val h4 = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.15.sp
    )
    private val h5 = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.1.sp
    )
    private val h6 = TextStyle(
        fontFamily = bodyFontFamily,
        fontSize = 15.sp,
        letterSpacing = 0.5.sp
    )
    private val subtitle1 = TextStyle(
        fontFamily = displayFontFamily,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.25.sp
    )
    private val subtitle2 = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 1.25.sp
    )
    private val body1 = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.4.sp
    )
    private val body2 = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 1.sp
    )

    val typography = Typography(
        defaultFontFamily =bodyFontFamily,
        h1 = h1,
        h2 = h2,
        h3 = h3,
        h4 = h4,
        h5 = h5,
        h6 = h6,
        subtitle1 = subtitle1,
        subtitle2 = subtitle2,
        body1 = body1,
        body2 = body2,
    )
}
