/*
 * The icon name drives both the circle's background colour and its drawable through
 * ImageCropUtils, so one name yields a matched pair. Because the function is private and a
 * RowScope extension, it can only be called in this file, from inside a Row's content.
 */
package app.credit.request

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.renreren.mahaepay_aeps.R
import app.ui.ImageCropUtils

// Content of an outlined button: a tinted circular icon followed by a label
@Composable
private fun RowScope.OutlinedButtonContent(iconName: String, text: String) {
    // The inner Row keeps the circle and the label centred vertically against each other.
    Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        // The circle uses icon_size_extra_smaller while the image inside it uses
        // icon_size_smallest. The centred arrangement and alignment put the image in the middle of
        // the circle.
        Column(
            modifier = Modifier
                .size(dimensionResource(R.dimen.icon_size_extra_smaller))
                .background(ImageCropUtils.iconColor(iconName), CircleShape),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null content description marks the icon as decorative, so accessibility services
            // read only the label.
            Image(
                painterResource(ImageCropUtils.iconRes(iconName)),
                null,
                modifier = Modifier.size(dimensionResource(R.dimen.icon_size_smallest))
            )
        }
        Text(
            text = text,
            modifier = Modifier.padding(start = dimensionResource(R.dimen.margin_small)),
            style = MaterialTheme.typography.caption
        )
    }
}
