/*
 * Draws a tab's icon from its iconRes drawable, sized by a shared dimension resource.
 */
package app.gold.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.renreren.mahaepay_aeps.R

@Composable
fun GoldItemIconContent(item: TabItem) {
    // No content description is given, so accessibility services treat this image as decorative.
    Image(
        contentDescription = null,
        painter = painterResource(id = item.iconRes),
        modifier = Modifier
            .size(dimensionResource(id = R.dimen.icon_size_extra_smaller))
    )
}
