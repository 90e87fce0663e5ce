/*
 * Shows a full-width header row on the surface colour, with a round avatar on the left and a bold
 * title plus an optional caption beside it, centred vertically. The avatar is loaded through Coil
 * from a drawable resource id. The text column grows only when a subtitle is given.
 */
package app.kyc.dashboard

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.HorizontalSpacer
import coil.compose.rememberImagePainter
import com.renreren.mahaepay_aeps.R

@Composable
fun ProfileHeader(
    @DrawableRes avatarId: Int,
    title: String,
    subtitle: String?
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .padding(dimensionResource(R.dimen.margin_regular)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Coil takes the drawable resource id as image data. The placeholder drawable shows while
        // the image loads and again if loading fails. The image is cropped to fill its square
        // size, then clipped to a circle with a 2dp primary-colour ring at 95% alpha.
        Image(
            painter = rememberImagePainter(
                data = avatarId,
                builder = {
                    placeholder(R.drawable.ic_placeholder)
                    error(R.drawable.ic_placeholder)
                }
            ),
            contentDescription = "avatar",
            modifier = Modifier
                .size(dimensionResource(R.dimen.icon_size_extra_extra_large))
                .clip(CircleShape)
                .border(2.dp, MaterialTheme.colors.primary.copy(alpha = 0.95f), CircleShape),
            contentScale = ContentScale.Crop
        )
        HorizontalSpacer()
        Column {
            Text(
                title,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.subtitle1
            )
            // When subtitle is null, neither the small spacer nor the caption is drawn, so the
            // title sits alone in the column.
            if (subtitle != null) {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_small)))
                Text(
                    subtitle,
                    style = MaterialTheme.typography.caption
                )
            }
        }
    }
}
