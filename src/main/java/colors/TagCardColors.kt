package colors

import androidx.compose.ui.graphics.Color

/** Background of the FASTag status card on the recharge amount screen. */
val tagCardBackground = Color(0xFFFFF4E0)
