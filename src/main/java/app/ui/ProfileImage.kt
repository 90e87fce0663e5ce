package app.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import coil.compose.rememberImagePainter
import com.renreren.mahaepay_aeps.R

/**
 * A round profile photo: the picked [bitmap] if any, else the photo at [imageUrl], else
 * [placeholder]. When [editable], tapping it runs [onClick] (to pick another photo).
 */
@Composable
fun ProfileImage(
    bitmap: Bitmap?,
    imageUrl: String?,
    placeholder: Painter,
    editable: Boolean,
    onClick: () -> Unit
) {
    val modifier = Modifier
        .size(dimensionResource(R.dimen.icon_size_extra_large) * 2)
        .clip(CircleShape)
        .border(Dp1, MaterialTheme.colors.primary, CircleShape)
        .let { if (editable) it.clickable(onClick = onClick) else it }
    when {
        bitmap != null -> Image(bitmap.asImageBitmap(), null, modifier, contentScale = ContentScale.Crop)
        !imageUrl.isNullOrEmpty() -> Image(rememberImagePainter(imageUrl), null, modifier, contentScale = ContentScale.Crop)
        else -> Image(placeholder, null, modifier)
    }
}

private val Dp1 = androidx.compose.ui.unit.Dp.Hairline
