package common

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

/**
 * Growth flags of the business dashboard ("profit" for up, "loss" for down, as the server sends
 * them in growthRateFlagFor...): the arrow and the colour that show them.
 */
private const val PROFIT = "profit"

/** Green for growth, red for a fall. */
fun getTintForGrowth(flag: String?): Color =
    if (flag.equals(PROFIT, ignoreCase = true)) Color(0xFF2E7D32) else Color(0xFFC62828)

/** An up arrow for growth, a down arrow for a fall. */
@DrawableRes
fun getGrowthIconComposable(flag: String?): Int =
    if (flag.equals(PROFIT, ignoreCase = true)) android.R.drawable.arrow_up_float else android.R.drawable.arrow_down_float
