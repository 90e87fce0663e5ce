package app.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import coil.compose.rememberImagePainter
import com.renreren.mahaepay_aeps.R

/**
 * A bill's picture: the picked [bitmap] if any, else the stored one at [imageUrl], else
 * [placeholder]; tapping it runs [onClick] (to pick another).
 */
@Composable
fun ReceiptImage(bitmap: Bitmap?, imageUrl: String?, placeholder: Painter, onClick: () -> Unit) {
    val modifier = Modifier.size(dimensionResource(R.dimen.icon_size_extra_large) * 2).clickable(onClick = onClick)
    val description = stringResource(R.string.text_upload_receipt)
    when {
        bitmap != null -> Image(bitmap.asImageBitmap(), description, modifier, contentScale = ContentScale.Crop)
        !imageUrl.isNullOrEmpty() -> Image(rememberImagePainter(imageUrl), description, modifier, contentScale = ContentScale.Crop)
        else -> Image(placeholder, description, modifier)
    }
}
