/*
 * Draws the filter drawable as an icon tinted with the theme's primary color. It has a null
 * content description, so accessibility services treat it as decoration.
 */
package app.widget

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.renreren.mahaepay_aeps.R

@Composable
fun FilterIconSlot() {
    Icon(
        painter = painterResource(R.drawable.ic_filter),
        contentDescription = null,
        tint = MaterialTheme.colors.primary
    )
}
