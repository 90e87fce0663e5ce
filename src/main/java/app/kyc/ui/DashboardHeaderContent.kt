/*
 * Builds a dashboard header. Coil loads the image resource through a painter, showing a
 * placeholder while it loads and if the load fails. The image is clipped to a circle with a
 * primary-coloured ring, and a bold title follows it, with a smaller subtitle when one is given.
 */
package app.kyc.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.HorizontalSpacer
import app.ui.Spacer as VerticalSpacer
import coil.compose.rememberImagePainter
import com.renreren.mahaepay_aeps.R

// Row with a round avatar next to a title and an optional subtitle
@Composable
internal fun DashboardHeaderContent(imageRes: Int, title: String, subtitle: String?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .padding(dimensionResource(id = R.dimen.margin_regular)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Coil receives the drawable resource id as its data, and the same placeholder drawable
        // covers both the loading state and a failed load.
        val painter = rememberImagePainter(
            data = imageRes,
            builder = {
                placeholder(R.drawable.ic_placeholder)
                error(R.drawable.ic_placeholder)
            }
        )
        // Clip comes before border, so the image is cropped to the circle and the 2dp ring is
        // drawn over its edge. Crop fills the square without letterboxing.
        Image(
            painter = painter,
            contentDescription = "avatar",
            modifier = Modifier
                .size(dimensionResource(id = R.dimen.icon_size_extra_extra_large))
                .clip(CircleShape)
                .border(2.dp, MaterialTheme.colorScheme.primary.copy(alpha = 0.95f), CircleShape),
            contentScale = ContentScale.Crop
        )
        // Separates the avatar from the text column.
        HorizontalSpacer()
        Column {
            Text(
                text = title,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
            // With a null subtitle, the small spacer is skipped too, so the title sits alone,
            // centred vertically beside the avatar.
            if (subtitle != null) {
                VerticalSpacer(dimensionResource(id = R.dimen.margin_small))
                Text(
                    text = subtitle,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
